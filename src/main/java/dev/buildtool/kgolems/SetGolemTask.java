/*
 * Pairs a Golem.TaskType with a golem id; both fields are public and set by the constructor.
 */
package dev.buildtool.kgolems;

public class SetGolemTask {
    public Golem.TaskType taskType;
    public int golemId;

    public SetGolemTask(Golem.TaskType taskType, int golemId) {
        this.taskType = taskType;
        this.golemId = golemId;
    }
}
