/*
 * Gathers unrelated callbacks in one class: a lookup in a sorted newline list, ViewModelProvider
 * construction, an SQLite helper factory, an app set ID binder call, CardView compat padding, a
 * SHA-256 digest factory, a single-thread executor provider and two diagnostic callbacks. The
 * instance methods are entry points for the interfaces it implements. The two static helpers stand
 * alone, and nothing is shared between methods.
 */
package app.helpers;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.profileinstaller.ProfileInstaller;

import appset.AppSetIdCallback;
import appset.AppSetServiceClient;
import appset.AppSetServiceProxy;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.bumptech.glide.util.pool.FactoryPools;

import digest.PoolableDigestContainer;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.content.Context;
import android.os.Parcel;

import androidx.cardview.widget.CardView;

import card.CardViewImpl;
import card.RoundRectDrawable;
import card.RoundRectDrawableWithShadow;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import executors.SafeLoggingExecutor;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import okio.ByteString;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class CompatHelper implements
    ProfileInstaller.DiagnosticsCallback, Provider, SupportSQLiteOpenHelper.Factory, RemoteCall, FactoryPools.Factory, CardViewImpl {

  /**
   * Binary search over newline-separated sorted entries in {@code lookupKey}
   * for the entry equal to the dot-joined parts of {@code compatSet} from {@code startIdx}.
   */
  public static final String searchSortedEntries(ByteString lookupKey,
      ByteString[] compatSet, int startIdx) {
    ByteString entry = ByteString.EMPTY;
    int hi = lookupKey.size();
    int lo = 0;
    while (lo < hi) {
      int mid;
      // Takes the midpoint and walks back to the preceding newline (byte 10) so that s starts a
      // line; at the very start mid ends at -1 and s is 0.
      for (mid = (lo + hi) / 2; mid > -1 && lookupKey.getByte(mid) != 10; mid--) {}
      int s = mid + 1;
      int e = 1;
      int end;
      // Scans forward to the next newline, so the candidate line is [s, end). Every line,
      // including the last, must end with a newline.
      while (true) {
        end = s + e;
        if (lookupKey.getByte(end) == 10) {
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
      // Compares the line byte by byte with the parts joined by dots (byte 46). When a part runs
      // out, fillChar injects a dot, and compatIdx -1 becomes 0 after the increment. Example:
      // parts "a","b" against line "a.b" match a, dot, b and stop with matched 3 and cmp 0.
      while (true) {
        int compatByte;
        if (fillChar) {
          compatByte = 46;
          fillChar = false;
        } else {
          byte compatRaw = compatSet[csIdx].getByte(compatIdx);
          compatByte = compatRaw & 0xff;
        }
        byte keyRaw = lookupKey.getByte(s + matched);
        cmp = compatByte - (keyRaw & 0xff);
        if (cmp != 0) {
          break;
        }
        matched++;
        compatIdx++;
        if (matched == targetSize) {
          break;
        }
        if (compatSet[csIdx].size() != compatIdx) {
          continue;
        }
        if (csIdx == compatSet.length - 1) {
          break;
        }
        csIdx++;
        compatIdx = -1;
        fillChar = true;
      }
      // cmp > 0 means the query sorts after this line, so the search moves above it. On a tie, the
      // leftover lengths decide: equal returns the line as UTF-8, more query bytes left searches
      // above, and fewer (or cmp < 0) searches below with hi = mid.
      if (cmp >= 0) {
        if (cmp > 0) {
          lo = end + 1;
          continue;
        }
        int sourceRemaining = targetSize - matched;
        int targetRemaining = compatSet[csIdx].size() - compatIdx;
        csIdx++;
        for (int k = compatSet.length; csIdx < k; ++csIdx) {
          targetRemaining += compatSet[csIdx].size();
        }
        if (targetRemaining >= sourceRemaining) {
          if (targetRemaining <= sourceRemaining) {
            return lookupKey.substring(s, targetSize + s).string(java.nio.charset.StandardCharsets.UTF_8);
          }
          lo = end + 1;
          continue;
        }
      }
      hi = mid;
    }
    // Reached when the range empties with no equal line.
    return null;
  }

  /**
   * Uses the owner's default creation extras when it offers them, else the empty extras, and
   * builds a provider over the owner's store with the given factory.
   */
  public static ViewModelProvider createViewModel(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
    CreationExtras obj;
    if (owner instanceof HasDefaultViewModelProviderFactory) {
      obj = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
    } else {
      obj = CreationExtras.Empty.INSTANCE;
    }
    Intrinsics.checkNotNullParameter(factory, "factory");
    Intrinsics.checkNotNullParameter(obj, "extras");
    return new ViewModelProvider(owner.getViewModelStore(), factory, obj);
  }

  @Override
  public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
    return new FrameworkSQLiteOpenHelper(
        configuration.context,
        configuration.name,
        configuration.callback,
        configuration.useNoBackupDirectory,
        false // allowDataLossOnRecovery, absent from the shrunk four-argument call
    );
  }

  /**
   * Makes one binder transaction (code 1) to the app set service. The parcel holds the interface
   * token, a present-marker 1 with an empty safe-parcelable body, and a callback binder tied to
   * the TaskCompletionSource. Both parcels are recycled even when transact throws, and any
   * throwable leaves through rethrow.
   */
  @Override
  public void accept(Object session, Object completionSource) {
    try {
      BaseGmsClient client = (AppSetServiceClient) session;
      TaskCompletionSource taskSource = (TaskCompletionSource) completionSource;
      AppSetServiceProxy service = (AppSetServiceProxy) client.getService();
      AppSetIdCallback callback = new AppSetIdCallback(taskSource);
      // getClass here throws NullPointerException if the service is null, before any parcel is
      // obtained.
      service.getClass();
      Parcel _data = Parcel.obtain();
      _data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
      _data.writeInt(1);
      int header = SafeParcelWriter.beginObjectHeader(_data);
      SafeParcelWriter.finishObjectHeader(_data, header);
      _data.writeStrongBinder(callback);
      Parcel _reply = Parcel.obtain();
      try {
        service.remote.transact(1, _data, _reply, 0);
        _reply.readException();
      } finally {
        _data.recycle();
        _reply.recycle();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Copies the elevation and the two card flags into the RoundRectDrawable only when one of them
   * differs, so an unchanged call skips updateBounds and invalidation. Content padding is then
   * zero without compat padding; with it, padding is the rounded-up shadow padding.
   */
  public void updateCardPadding(app.events.ResultDispatcher content, float maxElevation) {
    RoundRectDrawable drawable = (RoundRectDrawable) content.first;
    CardView card = (CardView) content.second;
    boolean useCompatPadding = card.getUseCompatPadding();
    boolean preventCornerOverlap = card.getPreventCornerOverlap();
    if (maxElevation != drawable.padding || drawable.insetForPadding != useCompatPadding || drawable.insetForRadius != preventCornerOverlap) {
      drawable.padding = maxElevation;
      drawable.insetForPadding = useCompatPadding;
      drawable.insetForRadius = preventCornerOverlap;
      drawable.updateBounds(null);
      drawable.invalidateSelf();
    }
    if (!card.getUseCompatPadding()) {
      content.setContentPadding(0, 0, 0, 0);
      return;
    }
    RoundRectDrawable current = (RoundRectDrawable) content.first;
    float padding = current.padding;
    float radius = current.radius;
    boolean preventCornerOverlap2 = card.getPreventCornerOverlap();
    // Example: a horizontal shadow padding of 6.2 px becomes 7 and is applied to left and right;
    // the vertical value goes to top and bottom the same way.
    int ceil = (int) Math.ceil(RoundRectDrawableWithShadow.calculateHorizontalPadding(padding, radius, preventCornerOverlap2));
    int ceil2 = (int) Math.ceil(RoundRectDrawableWithShadow.calculateVerticalPadding(padding, radius, card.getPreventCornerOverlap()));
    content.setContentPadding(ceil, ceil2, ceil, ceil2);
  }

  @Override
  public Object create() {
    try {
      // SHA-256 support is required of every Java platform, so the wrapped exception is not
      // expected in practice.
      return new PoolableDigestContainer(MessageDigest.getInstance("SHA-256"));
    } catch (NoSuchAlgorithmException exception) {
      throw new RuntimeException(exception);
    }
  }

  @Override
  public Object get() {
    // Each call returns a new executor over its own single worker thread.
    return new SafeLoggingExecutor(Executors.newSingleThreadExecutor());
  }

  @Override
  public void onDiagnosticReceived(int code, Object data) {
    // The library's callback only logs here; the shrunk build dropped it.
  }

  @Override
  public void onResultReceived(int errorCode, Object implementation) {
    if (errorCode != 6 && errorCode != 7 && errorCode != 8) {
      return;
    }
    Throwable th = (Throwable) implementation;
  }

  /**
   * T is inferred as an unchecked type at the call site, so a checked throwable leaves accept
   * without being declared or wrapped; the return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
