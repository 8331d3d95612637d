// Example start: does the host's part (loads the mod through the stand-in, makes a flat world with a
// player) and plays one golem through wood cutting the way a player would, printing each step.
import dev.buildtool.kgolems.Golem;
import dev.buildtool.kgolems.KGolems;
import dev.buildtool.kgolems.PylonBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class PlayGolem {
    /**
     * One Minecraft object serves both sides here: the server level and player come from
     * serverLevel and serverPlayer, and the client copies come from f_91073_ and f_91074_.
     */
    static final Minecraft MC = Minecraft.m_91087_();

    public static void main(String[] args) {
        ModLoader.load(KGolems.class);
        MC.startWorld();
        ServerLevel level = MC.serverLevel;
        ServerPlayer player = MC.serverPlayer;
        // The floor spans -6..6 on x and z, which covers both the golem search box below and the
        // log column at x 3, z 3.
        for (int x = -6; x <= 6; x++)
            for (int z = -6; z <= 6; z++)
                level.m_7731_(new BlockPos(x, 0, z), Blocks.STONE.m_49966_(), 3);
        // Three logs at y 1 to 3 are exactly the positions logs() counts, so the work loop ends
        // once all three are gone.
        for (int y = 1; y <= 3; y++)
            level.m_7731_(new BlockPos(3, y, 3), Blocks.OAK_LOG.m_49966_(), 3);
        player.m_6034_(0, 1, 0);

        // A pylon with food and potions keeps the golem's energy and hydration up.
        BlockPos pylonPos = new BlockPos(-3, 1, -3);
        level.m_7731_(pylonPos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation(KGolems.ID, "energy_pylon")).m_49966_(), 3);
        PylonBlockEntity pylon = (PylonBlockEntity) level.m_7702_(pylonPos);
        pylon.itemHandler.setStackInSlot(0, new ItemStack(Items.f_42410_, 16));
        pylon.itemHandler.setStackInSlot(1, new ItemStack(Items.f_42589_, 16));

        ItemStack placer = new ItemStack(item("golem_placer"));
        // use() clicks the top face of (0,0,0). The placer spawns at the block centre one above,
        // so the golem lands at (0.5, 1, 0.5).
        use(player, placer, new BlockPos(0, 0, 0));
        // get(0) expects exactly one golem in the box and throws if the placer spawned none.
        Golem golem = level.m_45976_(Golem.class, new AABB(-6, 0, -6, 6, 4, 6)).get(0);
        System.out.println("Placed a golem at " + golem.m_20182_() + "; placers left: " + placer.m_41613_());

        // The golem screen is opened from the client copy, which is looked up by the server
        // entity's id.
        Golem seen = (Golem) MC.f_91073_.m_6815_(golem.m_19879_());
        seen.interact(MC.f_91074_, InteractionHand.MAIN_HAND);
        press("Claim");
        System.out.println("Claimed: owner " + golem.getOwner().orElse(null) + " (player " + player.m_20148_() + ")");

        // Task buttons only show for an owned golem, and the client copy learns its owner only
        // after a tick.
        MC.tick();
        seen.interact(MC.f_91074_, InteractionHand.MAIN_HAND);
        press("Cut wood");
        System.out.println("Task set on the golem screen: " + golem.getTaskType());

        ItemStack scepter = new ItemStack(item("command_item"));
        // Sneaking uses set the start corner and then the end corner in turn, and the plain use
        // sets the point. Each of the three uses adds 1 scepter damage.
        player.setShiftKeyDown(true);
        use(player, scepter, new BlockPos(1, 1, 1));
        use(player, scepter, new BlockPos(4, 4, 4));
        player.setShiftKeyDown(false);
        use(player, scepter, new BlockPos(-1, 0, -1));
        player.m_21008_(InteractionHand.MAIN_HAND, scepter);
        // Sneaking on the golem copies the stored area into it, and a plain use copies the stored
        // point.
        player.setShiftKeyDown(true);
        golem.interact(player, InteractionHand.MAIN_HAND);
        player.setShiftKeyDown(false);
        golem.interact(player, InteractionHand.MAIN_HAND);
        System.out.println("Scepter set area " + golem.getStartingAreaPosition() + " to " + golem.getEndingAreaPosition()
                + " and point " + golem.getPointPosition() + "; scepter damage " + scepter.getDamageValue());

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42423_));
        golem.interact(player, InteractionHand.MAIN_HAND);
        // Read the axe back from the golem's hand so the damage printed is the damage on the copy
        // the golem uses.
        ItemStack axe = golem.m_21205_();
        System.out.println("Golem holds " + axe);

        // Stops after 400 ticks even if logs remain, so a golem that never cuts cannot hang the
        // run.
        for (int tick = 1; tick <= 400 && logs(level) > 0; tick++) {
            MC.tick();
            if (tick % 10 == 0)
                System.out.printf("tick %d: golem at %s, logs left %d, axe damage %d, energy %d, hydration %d%n",
                        tick, golem.m_20183_(), logs(level), axe.getDamageValue(), golem.energy, golem.hydration);
        }
        // The drop search reaches y 6, above the log column at y 1 to 3.
        System.out.println("Logs left: " + logs(level) + "; axe damage " + axe.getDamageValue() + "; log items dropped: "
                + level.m_45976_(net.minecraft.world.entity.item.ItemEntity.class, new AABB(-6, 0, -6, 6, 6, 6)).stream()
                .filter(e -> e.m_32055_().m_41720_() == Items.OAK_LOG).mapToInt(e -> e.m_32055_().m_41613_()).sum());
    }

    static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(KGolems.ID, name));
    }

    /**
     * Clicks the top face of the block's centre. As with a real click, onItemUseFirst runs first,
     * and any result other than PASS skips the normal use.
     */
    static void use(ServerPlayer player, ItemStack stack, BlockPos pos) {
        var context = new UseOnContext(player.f_19853_, player, InteractionHand.MAIN_HAND, stack,
                new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false));
        if (stack.m_41720_().onItemUseFirst(stack, context) != InteractionResult.PASS)
            return;
        stack.m_41661_(context);
    }

    /**
     * Presses the first button whose text equals the label exactly. It throws if no button
     * matches, so a missing screen step fails at once.
     */
    static void press(String label) {
        for (var widget : MC.screen.renderables)
            if (widget instanceof Button button && button.getMessage().getString().equals(label)) {
                button.onPress();
                return;
            }
        throw new IllegalStateException("No button " + label);
    }

    static int logs(ServerLevel level) {
        int n = 0;
        for (int y = 1; y <= 3; y++)
            if (level.m_8055_(new BlockPos(3, y, 3)).m_60713_(Blocks.OAK_LOG))
                n++;
        return n;
    }
}
