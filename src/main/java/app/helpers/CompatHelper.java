package app.helpers;

import app.viewmodel.extras.CreationExtras;
import app.viewmodel.extras.DefaultCreationExtras;

import C0.e_2;

import F0.g_2;

import H5.l_2;

import K0.b_2;

import R1.n_2;

import X2.j;

import android.content.Context;
import android.os.Parcel;

import androidx.cardview.widget.CardView;

import c6.c_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executors;

import m0.b0;
import m0.d0_2;
import m0.f0_2;

import r6.h_2;

import y2.k_2;

import z2.f_2;

public final class CompatHelper implements
    e_2, Z1.a_2, b_2, k_2, n_2, i2.b_2 {

  /**
   * Binary search over newline-separated sorted entries in {@code lookupKey}
   * for the entry equal to the dot-joined parts of {@code compatSet} from {@code startIdx}.
   */
  public static final String searchSortedEntries(h_2 lookupKey,
      h_2[] compatSet, int startIdx) {
    h_2 entry = o6.a_2.b;
    int hi = lookupKey.b();
    int lo = 0;
    while (lo < hi) {
      int mid;
      for (mid = (lo + hi) / 2; mid > -1 && lookupKey.e(mid) != 10; mid--) {}
      int s = mid + 1;
      int e = 1;
      int end;
      while (true) {
        end = s + e;
        if (lookupKey.e(end) == 10) {
          break;
        }
        e++;
      }
      int targetSize = end - s;
      int csIdx = startIdx;
      boolean fillChar = false;
      int compatIdx = 0;
      int matched = 0;
      int cmp;
      while (true) {
        int compatByte;
        if (fillChar) {
          compatByte = 46;
          fillChar = false;
        } else {
          byte compatRaw = compatSet[csIdx].e(compatIdx);
          byte[] table = c_2.a;
          compatByte = compatRaw & 0xff;
        }
        byte keyRaw = lookupKey.e(s + matched);
        byte[] table = c_2.a;
        cmp = compatByte - (keyRaw & 0xff);
        if (cmp != 0) {
          break;
        }
        matched++;
        compatIdx++;
        if (matched == targetSize) {
          break;
        }
        if (compatSet[csIdx].b() != compatIdx) {
          continue;
        }
        if (csIdx == compatSet.length - 1) {
          break;
        }
        csIdx++;
        compatIdx = -1;
        fillChar = true;
      }
      if (cmp >= 0) {
        if (cmp > 0) {
          lo = end + 1;
          continue;
        }
        int sourceRemaining = targetSize - matched;
        int targetRemaining = compatSet[csIdx].b() - compatIdx;
        csIdx++;
        for (int k = compatSet.length; csIdx < k; ++csIdx) {
          targetRemaining += compatSet[csIdx].b();
        }
        if (targetRemaining >= sourceRemaining) {
          if (targetRemaining <= sourceRemaining) {
            return lookupKey.i(s, targetSize + s).h(P5.a_2.a);
          }
          lo = end + 1;
          continue;
        }
      }
      hi = mid;
    }
    return null;
  }

  public static d0_2 createViewModel(f0_2 owner, b0 factory) {
    CreationExtras obj;
    if (owner instanceof m0.k_2) {
      obj = ((m0.k_2) owner).getDefaultViewModelCreationExtras();
    } else {
      obj = DefaultCreationExtras.INSTANCE;
    }
    l_2.e(factory, "factory");
    l_2.e(obj, "extras");
    return new d0_2(owner.getViewModelStore(), factory, obj);
  }

  @Override
  public K0.c_2 a(K0.a_2 configuration) {
    return new L0.e_2(
        (Context) configuration.n,
        (String) configuration.o,
        (A4.a_2) configuration.p,
        configuration.m
    );
  }

  @Override
  public void accept(Object session, Object completionSource) {
    try {
      f_2 client = (M2.b_2) session;
      j taskSource = (j) completionSource;
      M2.c_2 service = (M2.c_2) client.getService();
      g_2 callback = new g_2(taskSource);
      service.getClass();
      Parcel _data = Parcel.obtain();
      _data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
      int unused = M2.a_2.a;
      _data.writeInt(1);
      int header = H2.a_2.k(_data, 20293);
      H2.a_2.l(_data, header);
      _data.writeStrongBinder(callback);
      Parcel _reply = Parcel.obtain();
      try {
        service.m.transact(1, _data, _reply, 0);
        _reply.readException();
      } finally {
        _data.recycle();
        _reply.recycle();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public void updateCardPadding(k2.g_2 content, float width) {
    s.a_2 drawable = (s.a_2) content.o;
    CardView card = (CardView) content.n;
    boolean useCompatPadding = card.getUseCompatPadding();
    boolean preventCornerOverlap = card.getPreventCornerOverlap();
    if (width != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
      drawable.e = width;
      drawable.f = useCompatPadding;
      drawable.g = preventCornerOverlap;
      drawable.b(null);
      drawable.invalidateSelf();
    }
    if (!card.getUseCompatPadding()) {
      content.k(0, 0, 0, 0);
      return;
    }
    s.a_2 current = (s.a_2) content.o;
    float width2 = current.e;
    float width3 = current.a;
    boolean preventCornerOverlap2 = card.getPreventCornerOverlap();
    int ceil = (int) Math.ceil(s.b_2.a(width2, width3, preventCornerOverlap2));
    int ceil2 = (int) Math.ceil(s.b_2.b(width2, width3, card.getPreventCornerOverlap()));
    content.k(ceil, ceil2, ceil, ceil2);
  }

  @Override
  public Object f() {
    try {
      return new G1.h_2(MessageDigest.getInstance("SHA-256"));
    } catch (NoSuchAlgorithmException exception) {
      throw new RuntimeException(exception);
    }
  }

  @Override
  public Object get() {
    return new G2.a_2(Executors.newSingleThreadExecutor(), 3);
  }

  @Override
  public void j(int errorCode, Object implementation) {
    if (errorCode != 6 && errorCode != 7 && errorCode != 8) {
      return;
    }
    Throwable th = (Throwable) implementation;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
