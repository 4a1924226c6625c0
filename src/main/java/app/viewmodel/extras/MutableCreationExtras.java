package app.viewmodel.extras;

import H5.l_2;

import java.util.LinkedHashMap;

public final class MutableCreationExtras extends CreationExtras {

  public MutableCreationExtras(CreationExtras initialExtras) {
    l_2.e(initialExtras, "initialExtras");
    LinkedHashMap map = initialExtras.extras;
    l_2.e(map, "initialExtras");
    this.extras.putAll(map);
  }

  @Override
  public final Object get(ExtrasKey key) {
    return this.extras.get(key);
  }

  public MutableCreationExtras(int i) {
    this(DefaultCreationExtras.INSTANCE);
  }
}
