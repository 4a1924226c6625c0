/*
 * Pairs a Kotlin class with the function that builds its view model from creation extras;
 * ViewModelFactoryImpl picks an entry by class.
 */
package app.viewmodel.extras;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KClass;

public final class Initializer {
  public final KClass clazz;

  public final Function1 initializer;

  public Initializer(KClass clazz, Function1 initializer) {
    this.clazz = clazz;
    this.initializer = initializer;
  }
}
