/*
 * Copies every entry of another CreationExtras into its own map when constructed, so later changes
 * to the source are not seen. get returns null for absent keys. The int constructor ignores its
 * argument and starts from DefaultCreationExtras.INSTANCE.
 */
package app.viewmodel.extras;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.viewmodel.CreationExtras.Key;

import java.util.LinkedHashMap;

public final class MutableCreationExtras extends CreationExtras {

  public MutableCreationExtras(CreationExtras initialExtras) {
    Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
    LinkedHashMap map = initialExtras.extras;
    Intrinsics.checkNotNullParameter(map, "initialExtras");
    this.extras.putAll(map);
  }

  @Override
  public final Object get(Key key) {
    return this.extras.get(key);
  }

  public MutableCreationExtras(int i) {
    this(DefaultCreationExtras.INSTANCE);
  }
}
