package app.viewmodel.extras;

import G5.l_2;

public final class Initializer {
  public final H5.f_2 clazz;

  public final l_2 initializer;

  public Initializer(H5.f_2 clazz, l_2 initializer) {
    this.clazz = clazz;
    this.initializer = initializer;
  }
}
