/*
 * Wraps a Runnable with an int priority so that ordered queues run higher priorities first.
 */
package ads;

public class PriorityTask implements Runnable, Comparable<PriorityTask> {
    private int priority; // 优先级，数字越大优先级越高
    private Runnable task;

    /**
     * Leaves priority 0 and no task, so run does nothing.
     */
    public PriorityTask() {
    }

    public PriorityTask(int priority, Runnable task) {
        this.priority = priority;
        this.task = task;
    }

    @Override
    public int compareTo(PriorityTask other) {
        // Reversed compare: priorities 5 and 2 give compare(2, 5) = -1, so 5 sorts first.
        return Integer.compare(other.priority, this.priority);
    }

    public void run() {
        if (task != null) {
            task.run();
        }
    }
}
