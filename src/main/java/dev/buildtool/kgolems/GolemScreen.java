/*
 * Builds the golem control screen: a retrieve button is always added, then either a radio group
 * for picking the golem's task when the golem has an owner, or a claim button when it has none.
 * Each button sends a packet to the server carrying the golem's entity id, and the retrieve and
 * claim buttons also close the screen.
 */
package dev.buildtool.kgolems;

import dev.buildtool.satako.gui.BetterButton;
import dev.buildtool.satako.gui.ButtonGroup;
import dev.buildtool.satako.gui.Label;
import dev.buildtool.satako.gui.RadioButton;
import dev.buildtool.satako.gui.Screen2;

import java.util.Locale;

import net.minecraft.network.chat.Component;

public class GolemScreen extends Screen2 {
    private final Golem golem;

    public GolemScreen(Component pTitle, Golem golem) {
        super(pTitle);
        this.golem = golem;
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        m_142416_(new BetterButton(centerX - 100, 23, Component.m_237115_("k_golems.retrieve"), button -> {
            f_96541_.f_91074_.m_6915_();
            KGolems.channel.sendToServer(new RetrieveGolem(golem.m_19879_()));
        }));
        // Task choice is offered only once the golem is owned; an unowned golem gets only the
        // claim button.
        if(golem.getOwner().isPresent()){
            Label textLabel = m_142416_(new Label(centerX, 3, Component.m_237115_("k_golems.active.task")));
            var group = new ButtonGroup();
            for (Golem.TaskType taskType : Golem.TaskType.values()){
                // The task buttons stack 20 pixels apart below the label, in enum order; for
                // example, the third task (ordinal 2) sits 40 pixels below the label's bottom
                // edge.
                RadioButton button = m_142416_(new RadioButton(centerX, textLabel.getY() + textLabel.getElementHeight() + 20 * taskType.ordinal(), Component.m_237115_("k_golems." + taskType.toString().toLowerCase(Locale.ROOT)), (b) -> {
                    KGolems.channel.sendToServer(new SetGolemTask(taskType, golem.m_19879_()));
                }));
                // Preselects the golem's current task as the client knows it.
                button.selected = golem.getTaskType() == taskType;
                group.add(button);
            }
            group.connect();
        }
        else{
            m_142416_(new BetterButton(centerX, centerY, Component.m_237115_("k_golems.claim"), button -> {
                KGolems.channel.sendToServer(new SetOwner(f_96541_.f_91074_.m_20148_(), golem.m_19879_()));
                f_96541_.f_91074_.m_6915_();
            }));
        }
    }
}
