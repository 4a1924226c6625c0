/*
 * Abstract holder of view-model creation extras in an insertion-ordered map. Equality, hash and
 * text all come from that map, so any two instances with equal maps are equal, whatever their
 * subclass. Subclasses supply get.
 */
package app.viewmodel.extras;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.viewmodel.CreationExtras.Key;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
  public final LinkedHashMap extras = new LinkedHashMap();

  public abstract Object get(Key key);

  @Override
  public final boolean equals(Object other) {
    if (other instanceof CreationExtras) {
      LinkedHashMap otherExtras = ((CreationExtras) other).extras;
      LinkedHashMap ownExtras = this.extras;
      if (Intrinsics.areEqual(ownExtras, otherExtras)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.extras.hashCode();
  }

  @Override
  public final String toString() {
    return "CreationExtras(extras=" + this.extras + ')';
  }
}
