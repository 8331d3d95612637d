/*
 * Makes a golem offer its main-hand item to the animals inside the area box, which is grown by one
 * on the y axis, visiting one animal per tick by index. Once within range, it breeds an animal
 * that accepts the item and passes the other checks, using up one item. The index advances whether
 * or not feeding happened and wraps once past the end. With no animals present, the golem heads to
 * its point position.
 */
package dev.buildtool.kgolems.tasks;

import dev.buildtool.kgolems.Golem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

public class BreedAnimalsTask extends Goal {
    private int nextAnimal;
    private final Golem golem;

    public BreedAnimalsTask(Golem golem) {
        this.golem = golem;
    }

    @Override
    public boolean m_8036_() {
        return golem.getTaskType() == Golem.TaskType.BREED_ANIMALS
                && !golem.getStartingAreaPosition().equals(BlockPos.f_121853_)
                && !golem.getEndingAreaPosition().equals(BlockPos.f_121853_);
    }

    @Override
    public void m_8037_() {
        if (golem.energy <= 0 || golem.hydration <= 0) {
            return;
        }
        AABB aabb = new AABB(golem.getStartingAreaPosition(), golem.getEndingAreaPosition()).m_82363_(0, 1, 0);
        List<Animal> animals = golem.f_19853_.m_45976_(Animal.class, aabb);
        if (!animals.isEmpty()) {
            // The animal list is fetched afresh each tick and can shrink, so an index past its end
            // is reset instead of used.
            if (nextAnimal < animals.size()) {
                Animal animal = animals.get(nextAnimal);
                // An animal with m_20280_ of 10 or more is chased rather than fed, and the index
                // stays on it.
                if (golem.m_20280_(animal) < 10) {
                    ItemStack item = golem.m_21205_();
                    if (animal.m_6898_(item) && animal.m_5957_() && animal.m_146764_() == 0) {
                        animal.m_27595_(null);
                        golem.m_6674_(InteractionHand.MAIN_HAND);
                        item.m_41774_(1);
                    }
                    ++nextAnimal;
                } else golem.m_21573_().m_5624_(animal, 1);
            } else nextAnimal = 0;
        } else if (!golem.getPointPosition().equals(BlockPos.f_121853_)) {
            BlockPos point = golem.getPointPosition();
            golem.m_21573_().m_26519_(point.m_123341_() + 0.5, point.m_123342_() + 1, point.m_123343_() + 0.5, 1);
        }
    }
}
