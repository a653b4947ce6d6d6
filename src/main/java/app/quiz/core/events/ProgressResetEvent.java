package app.quiz.core.events;

/**
 * Posted on EventBus once a group's progress is reset; a null group name means every group.
 */
public class ProgressResetEvent {
    /**
     * Null means every group was reset; listeners must check for it.
     */
    public final String groupName;

    public ProgressResetEvent(String groupName) {
        this.groupName = groupName;
    }
}
