/*
 * Builds and animates the golem's client model. A root part "all" carries the body cubes, and the
 * head, both arms and both legs hang from it as children. createBodyLayer defines the mesh on a 32
 * by 32 texture, and the constructor finds the parts again by the same string names. m_6973_ sets
 * the head from the look angles, swings the arms and mirrors them onto the legs, and bends the
 * right arm further while f_102608_ is above 0. m_6002_ moves a pose stack to an arm's pivot and
 * rotation for held items.
 */
package dev.buildtool.kgolems;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import dev.buildtool.satako.Functions;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

public class GolemModel<T extends Golem> extends EntityModel<T> implements ArmedModel {

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("k_golems", "golem"), "main");

	private final ModelPart all;
	private final ModelPart head;

	private final ModelPart rightLeg;
	private final ModelPart leftLeg;
	private final ModelPart rightArm;
	private final ModelPart leftArm;

	/**
	 * The names looked up here must match the strings in createBodyLayer exactly, and each limb is
	 * fetched from "all" rather than from the root, because that is where they are defined.
	 */
	public GolemModel(ModelPart root) {
		this.all = root.m_171324_("all");
		this.head = all.m_171324_("head");
		this.rightArm = all.m_171324_("rightArm");
		this.leftArm = all.m_171324_("leftArm");
		this.rightLeg = all.m_171324_("rightLeg");
		this.leftLeg = all.m_171324_("leftLeg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Child parts are posed relative to "all", so the head's offset of -12 on y sits on top of
		// the body cube that starts at -12.
		PartDefinition all = partdefinition.m_171599_("all",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 0)
						.m_171488_(-2.5F, -12.0F, -1.0F, 5.0F, 5.5F, 3.5F, new CubeDeformation(0.0F))
						.m_171514_(0, 11)
						.m_171488_(-1.5F, -6.5F, -0.5F, 3.0F, 1.5F, 2.5F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 24.0F, -1.0F));

		all.m_171599_("leftLeg",
				CubeListBuilder.m_171558_()
						.m_171514_(9, 21)
						.m_171488_(-0.75F, 0.0F, -0.75F, 1.5F, 5.0F, 1.5F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(1.25F, -5.0F, 0.75F));

		all.m_171599_("head",
				CubeListBuilder.m_171558_()
						.m_171514_(19, 0)
						.m_171488_(-1.5F, -3.5F, -1.25F, 3.0F, 3.5F, 2.5F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -12.0F, 0.75F));

		all.m_171599_("rightLeg",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 21)
						.m_171488_(-0.75F, 0.0F, -0.75F, 1.5F, 5.0F, 1.5F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-1.25F, -5.0F, 0.75F));

		all.m_171599_("leftArm",
				CubeListBuilder.m_171558_()
						.m_171514_(22, 11)
						.m_171488_(-0.75F, -0.5F, -0.75F, 1.5F, 7.0F, 1.5F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(3.25F, -11.0F, 0.75F));

		all.m_171599_("rightArm",
				CubeListBuilder.m_171558_()
						.m_171514_(13, 11)
						.m_171488_(-0.75F, -0.5F, -0.75F, 1.5F, 7.0F, 1.5F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-3.25F, -11.0F, 0.75F));
		// The 32 by 32 size must cover every texture offset used above, such as 22,11 for the left
		// arm.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		this.head.f_104203_ = Functions.getDefaultHeadPitch(headPitch);
		this.head.f_104204_ = Functions.getDefaultHeadYaw(netHeadYaw);

		this.leftArm.f_104203_ = Functions.getDefaultXLeftLimbRotation(limbSwing, limbSwingAmount);
		this.rightArm.f_104203_ = Functions.getDefaultXRightLimbRotation(limbSwing, limbSwingAmount);

		// Each leg takes the negated x rotation of its own side's arm: a left arm at 0.5 gives a
		// left leg at -0.5.
		this.leftLeg.f_104203_ = -this.leftArm.f_104203_;
		this.rightLeg.f_104203_ = -this.rightArm.f_104203_;

		// The progress is eased as 1 minus (1 minus p) to the fourth power. For f_102608_ = 0.5
		// that gives 0.9375, so sinArm is about 0.195. sinBody is 1 times -(pitch - 0.7) times
		// 0.75, which is 0.525 at pitch 0, so the right arm's x rotation drops by about 0.76. The
		// head pitch used is the one set at the top of this method, so that line has to run first.
		if (this.f_102608_ > 0.0F) {
			float swingProgress = 1 - this.f_102608_;
			swingProgress *= swingProgress;
			swingProgress *= swingProgress;
			swingProgress = 1 - swingProgress;
			float sinArm = Mth.m_14031_(swingProgress * 3.1415927F);
			float sinBody = Mth.m_14031_(this.f_102608_ * 3.1415927F) * -(this.head.f_104203_ - 0.7F) * 0.75F;
			this.rightArm.f_104203_ -= sinArm * 1.2F + sinBody;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha) {
		// Rendering the root draws every child part with it, so no limb is drawn separately.
		this.all.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6002_(HumanoidArm humanoidArm, PoseStack poseStack) {
		// Moves 0.06 toward the arm's side, then by the arm's f_104200_, f_104201_ and f_104202_
		// divided by 16. It then applies rotations in z, y, x order, skipping any that are zero.
		// The x value is the one m_6973_ sets, so a held item follows the arm's swing.
		if (humanoidArm == HumanoidArm.RIGHT) {
			poseStack.m_85837_(0.06, 0, 0);
			poseStack.m_85837_(this.rightArm.f_104200_ / 16.0F, this.rightArm.f_104201_ / 16.0F,
					this.rightArm.f_104202_ / 16.0F);
			if (this.rightArm.f_104205_ != 0.0F) {
				poseStack.m_85845_(Vector3f.f_122227_.m_122270_(this.rightArm.f_104205_));
			}

			if (this.rightArm.f_104204_ != 0.0F) {
				poseStack.m_85845_(Vector3f.f_122225_.m_122270_(this.rightArm.f_104204_));
			}

			if (this.rightArm.f_104203_ != 0.0F) {
				poseStack.m_85845_(Vector3f.f_122223_.m_122270_(this.rightArm.f_104203_));
			}

		} else {
			poseStack.m_85837_(-0.06, 0, 0);
			poseStack.m_85837_(this.leftArm.f_104200_ / 16.0F, this.leftArm.f_104201_ / 16.0F,
					this.leftArm.f_104202_ / 16.0F);
			if (this.leftArm.f_104205_ != 0.0F) {
				poseStack.m_85845_(Vector3f.f_122227_.m_122270_(this.leftArm.f_104205_));
			}

			if (this.leftArm.f_104204_ != 0.0F) {
				poseStack.m_85845_(Vector3f.f_122225_.m_122270_(this.leftArm.f_104204_));
			}

			if (this.leftArm.f_104203_ != 0.0F) {
				poseStack.m_85845_(Vector3f.f_122223_.m_122270_(this.leftArm.f_104203_));
			}

		}
	}

}
