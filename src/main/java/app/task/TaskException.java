package app.task;

/**
  * Exception for the AsyncTasks layer.
  */
public class TaskException extends RuntimeException {

    public TaskException() {

    }
}
