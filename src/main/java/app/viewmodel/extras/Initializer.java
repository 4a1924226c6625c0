package app.viewmodel.extras;

import G5.l_2;

import kotlin.reflect.KClass;

public final class Initializer {
  public final KClass clazz;

  public final l_2 initializer;

  public Initializer(KClass clazz, l_2 initializer) {
    this.clazz = clazz;
    this.initializer = initializer;
  }
}
