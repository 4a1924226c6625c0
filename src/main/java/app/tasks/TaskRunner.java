package app.tasks;

import A0.c_2;

import Q2.G4_2;

public final class TaskRunner extends G4_2 {

  public static volatile TaskRunner instance;

  public final ThreadDispatcher handlerHolder;

  public static final c_2 defaultDispatcher = new c_2(1);

  public TaskRunner() {
    this.handlerHolder = new ThreadDispatcher();
  }

  public static TaskRunner getInstance() {
    TaskRunner result = instance;
    if (result != null) {
      return result;
    }
    synchronized (TaskRunner.class) {
      if (instance == null) {
        instance = new TaskRunner();
      }
      return instance;
    }
  }
}
