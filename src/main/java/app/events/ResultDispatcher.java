/*
 * Bundles many small callbacks into one class. The int kind picks which behavior a switching
 * method runs, and the two Object fields first and second hold whatever that behavior needs, cast
 * at the point of use. Each constructor fills the fields for particular kinds: a string-resource
 * lookup, a name=value list rendered by toString, or a pair of synchronized weak maps of pending
 * results that notifyResults reads and onComplete prunes. For the event store, run() passes a
 * kind-1 instance to SqlEventStore.inTransaction, and that instance's apply() loads a context's
 * events and merges their metadata. Each method relies on the fields having been set by the
 * matching constructor, and a mismatched pairing fails at the cast.
 */
package app.events;

import sheet.SheetInsetsCallback;

import kotlin.jvm.internal.Intrinsics;

import dispatch.PostedTask;

import records.EventRecordBuilder;

import util.DestinationHierarchy;
import util.GraphStart;
import util.ImagePopup;

import insets.InsetsImpl;
import insets.InsetsListener;
import insets.WindowInsetsWrapper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.gms.common.api.ApiException;

import app.ads.AdManager;
import app.ads2.BaseAdActivity;
import app.ads2.CommonActivity;
import app.ads2.SwitchRunnable;
import app.ads2.ViewToggleRunnable;
import app.listeners.SearchResultCallback;
import app.ui.ActionRunnable;
import handlers.ResultActionHandler;
import app.ui.dialog.RetryCallback;
import app.helpers.CompatHelper;

import com.google.android.gms.common.GoogleApiAvailability;

import util.Holder;

import com.priraren.dearlottery.app.App;
import com.priraren.dearlottery.ui.frag.HomeFragment;
import com.priraren.dearlottery.ui.main.MainActivity;
import com.priraren.dearlottery.ui.search.CheckActivity;
import com.priraren.dearlottery.ui.view.PdfActivity;
import com.priraren.dearlottery.ui.view.Result3Activity;
import com.priraren.dearlottery.ui.view.Result7Activity;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import config.ConfigProvider;

import cursor.MetadataCollector;

import image.ImageLoadListener;

import loader.RequestLoader;

import encoding.PayloadEncoding;

import geometry.EdgeInsets;

import guard.CriticalSection;

import theme.ThemeArray;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import layout.GoalVariable;

import navigation.Destination;
import navigation.DestinationGraph;

import padding.InitialPadding;

import persistence.DatabaseFunction;
import persistence.MetadataEntry;
import persistence.PersistedEvent;
import persistence.SqlEventStore;

import graphics.PorterDuffModes;

import net.RequestError;
import net.ResponseListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import transport.DeliveryContext;

import com.google.android.gms.common.internal.Preconditions;

public final class ResultDispatcher implements CriticalSection, DatabaseFunction, RetryCallback, InsetsListener, ResponseListener, OnCompleteListener {
    /**
     * Selects the branch taken by onRetry, onConnected, onError, onSuccess and toString, and the
     * choice of constructor made by the single-int constructor.
     */
    public final int kind;
    /**
     * Not final because the constructors assign it in different orders, and the (Object, int)
     * constructor leaves it null.
     */
    public Object first;
    public final Object second;

    public ResultDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    private final void doNothing() {}

    private final void skip() {}

    private final void ignore() {}

    private final void ignoreError(RequestError error) {}

    /**
     * Kind 23 stores a SparseIntArray next to the shared GoogleApiAvailability. Every other kind
     * gets two synchronized WeakHashMaps, the pair that notifyResults copies and onComplete
     * removes entries from.
     */
    public ResultDispatcher(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 23: {
                GoogleApiAvailability sharedInstance = GoogleApiAvailability.getInstance();
                this.first = new SparseIntArray();
                this.second = sharedInstance;
                return;
            }
            default: {
                this.first = Collections.synchronizedMap(new WeakHashMap());
                this.second = Collections.synchronizedMap(new WeakHashMap());
                return;
            }
        }
    }

    // Loads the stored events of a context and attaches their metadata.
    @Override
    public final Object apply(Object petModel) {
        SqlEventStore store = (SqlEventStore) this.first;
        DeliveryContext context = (DeliveryContext) this.second;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) petModel;
        PayloadEncoding encoding = SqlEventStore.DEFAULT_ENCODING;
        store.getClass();
        ArrayList arrayList = new ArrayList();
        // Without a stored id for the context, the events query is skipped and the list stays
        // empty.
        Long contextId = SqlEventStore.getContextId(sQLiteDatabase, context);
        if (contextId != null) {
            // At most store.config.loadBatchSize rows are read, passed as the query's LIMIT
            // argument. The cursor is handed to a ThemeArray built with the store, the list and
            // the context, and the loop below reads PersistedEvent entries from that list.
            SqlEventStore.tryWithCursor(sQLiteDatabase.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.config.loadBatchSize)), new ThemeArray((Object) store, (Object) arrayList, (Object) context, 5));
        }
        HashMap hashMap = new HashMap();
        // Builds the metadata filter from the loaded ids in list order. For example, ids 4, 7 and
        // 9 give event_id IN (4,7,9), and an empty list gives event_id IN ().
        StringBuilder eventPetModels = new StringBuilder("event_id IN (");
        for (int i = 0; i < arrayList.size(); i++) {
            eventPetModels.append(((PersistedEvent) arrayList.get(i)).id);
            if (i < arrayList.size() - 1) {
                eventPetModels.append(',');
            }
        }
        eventPetModels.append(')');
        // MetadataCollector receives the map, and the loop below reads it as event id mapped to a
        // set of MetadataEntry.
        SqlEventStore.tryWithCursor(sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, eventPetModels.toString(), null, null, null, null), new MetadataCollector(hashMap));
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) listIterator.next();
            long vendorPetModels = event.id;
            // Events with no metadata rows are left in the list exactly as loaded.
            if (!hashMap.containsKey(Long.valueOf(vendorPetModels))) {
                continue;
            }
            EventRecordBuilder widgetViewHolder = event.record.toBuilder();
            for (MetadataEntry it : (Set<MetadataEntry>) hashMap.get(Long.valueOf(vendorPetModels))) {
                widgetViewHolder.addMetadata(it.key, it.value);
            }
            // Replaces the element in place through the ListIterator, so list order is kept. The
            // new record is the original rebuilt with each of that event's metadata key/value
            // pairs added.
            listIterator.set(new PersistedEvent(vendorPetModels, event.context, widgetViewHolder.build()));
        }
        return arrayList;
    }

    @Override
    public final Object run() {
        EventUploader uploader = (EventUploader) this.first;
        DeliveryContext transportContext = (DeliveryContext) this.second;
        SqlEventStore store = (SqlEventStore) uploader.store;
        store.getClass();
        // Expects first to be an EventUploader and second a DeliveryContext. It returns whatever
        // the kind-1 apply() produced inside the store's transaction, which is the list of events
        // for the context.
        return (Iterable) store.inTransaction(new ResultDispatcher(1, store, (Object) transportContext));
    }

    /**
     * Searches the package saved by the Context constructor. getIdentifier returns 0 for an
     * unknown name, which is turned into null rather than a resource lookup that would throw.
     */
    public String getStringResource(String resourceName) {
        int resourceId = ((Resources) this.first).getIdentifier(resourceName, "string", (String) this.second);
        return resourceId == 0 ? null : ((Resources) this.first).getString(resourceId);
    }

    /**
     * Walks the ancestry returned by DestinationHierarchy.of and returns true at the first entry
     * whose id is in the HashSet held in first. A graph entry counts only if the destination is
     * that graph's start destination; otherwise the walk continues to the next entry, and false is
     * returned when none match.
     */
    public final boolean matchesDestination(Destination destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        int i = Destination.DEFAULT_ID;
        for (Iterator iterator = DestinationHierarchy.of(destination).iterator(); iterator.hasNext();) {
            Destination parent = (Destination) iterator.next();
            if (((HashSet) this.first).contains(Integer.valueOf(parent.identity.id))) {
                if (parent instanceof DestinationGraph) {
                    int destinationId = destination.identity.id;
                    int startId = DestinationGraph.DEFAULT_START_ID;
                    if (destinationId != GraphStart.findStartDestination((DestinationGraph) parent).identity.id) {
                        continue;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Feeds the list that the kind-21 toString joins; note the value comes first. For example,
     * addParameter(3, "size") adds size=3.
     */
    public final void addParameter(Object obj, String str) {
        ((ArrayList) this.first).add(str + "=" + String.valueOf(obj));
    }

    @Override
    public final void onRetry() {
        switch (this.kind) {
            case 2: {
                BaseAdActivity baseAdActivity = (BaseAdActivity) this.second;
                if (!baseAdActivity.isFinishing() && !baseAdActivity.isDestroyed()) {
                    baseAdActivity.runOnUiThread(new SwitchRunnable((RetryCallback) this.first, 1));
                }
                break;
            }
            case 3:
            case 8:
            case 9:
                break;
            case 12: {
                ((SearchResultCallback) this.second).activity.finish();
                break;
            }
            case 15: {
                ((Result3Activity) this.second).finish();
                break;
            }
            default: {
                ((Result7Activity) this.second).finish();
                break;
            }
        }
    }

    /**
     * BottomSheetBehavior's inset listener; the behavior fields it set are private, so it only passes the insets on.
     */
    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsetsCompat) {
        SheetInsetsCallback callback = (SheetInsetsCallback) this.first;
        InitialPadding initialPadding = (InitialPadding) this.second;
        int start = initialPadding.start;
        int end = initialPadding.end;
        int bottom = initialPadding.bottom;
        InsetsImpl impl = windowInsetsCompat.impl;
        EdgeInsets systemBars = impl.getInsets(7);
        EdgeInsets gestureInsets = impl.getInsets(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) callback.behavior;
        boolean isRtl = PorterDuffModes.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean marginUpdated = false;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (marginUpdated) {
            view.setLayoutParams(layoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        return windowInsetsCompat;
    }

    @Override
    public final void onConnected() {
        switch (this.kind) {
            case 2:
                BaseAdActivity baseAdActivity = (BaseAdActivity) this.second;
                if (!baseAdActivity.isFinishing() && !baseAdActivity.isDestroyed()) {
                    baseAdActivity.showAdIfNeeded();
                    baseAdActivity.runOnUiThread(new SwitchRunnable((RetryCallback) this.first, 0));
                }
                break;
            case 3: {
                CommonActivity commonActivity = (CommonActivity) this.second;
                commonActivity.startActivityAnimated((Intent) this.first);
                break;
            }
            case 8: {
                HomeFragment homeFragment = (HomeFragment) this.second;
                homeFragment.launchIntentSafely((Intent) this.first);
                break;
            }
            case 9: {
                MainActivity mainActivity = (MainActivity) this.second;
                mainActivity.onNavigationItemSelected((MenuItem) this.first);
                break;
            }
            case 12: {
                SearchResultCallback searchResultCallback = (SearchResultCallback) this.second;
                CheckActivity checkActivity = searchResultCallback.activity;
                String query = (String) this.first;
                int i = CheckActivity.DEFAULT_INDEX;
                checkActivity.sendRequest(query);
                break;
            }
            case 15: {
                Result3Activity result3Activity = (Result3Activity) this.second;
                String runThreadPoolTask = (String) this.first;
                int i5 = Result3Activity.DEFAULT_MODE;
                result3Activity.loadResults(runThreadPoolTask);
                break;
            }
            default: {
                Result7Activity result7Activity = (Result7Activity) this.second;
                String runThreadPoolTask = (String) this.first;
                result7Activity.loadResults(runThreadPoolTask);
                break;
            }
        }
    }

    public final void setContentPadding(int i, int i2, int i3, int i4) {
        CardView cardView = (CardView) this.second;
    }

    @Override
    public final void onError(RequestError event) {
        switch (this.kind) {
            case 6: {
                RequestLoader aTgPetModelClass = (RequestLoader) this.second;
                ImageLoadListener playQuizInstance = (ImageLoadListener) aTgPetModelClass.listener;
                if (playQuizInstance != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    ImageLoadListener callback = (ImageLoadListener) aTgPetModelClass.listener;
                    Objects.requireNonNull(callback);
                    handler.post(new ViewToggleRunnable(callback, 2));
                }
                break;
            }
            case 10: {
                break;
            }
            default: {
                ((PdfActivity) this.second).onError();
                break;
            }
        }
    }

    /**
     * Each map is copied under its own lock, so the loops below iterate snapshots without holding
     * either lock and cannot be disturbed by concurrent removals from onComplete.
     */
    public final void notifyResults(boolean all, Status status) {
        HashMap hashMap;
        HashMap hashMap2;
        synchronized ((Map) this.first) {
            hashMap2 = new HashMap((Map) this.first);
        }
        synchronized ((Map) this.second) {
            hashMap = new HashMap((Map) this.second);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (all || ((Boolean) entry.getValue()).booleanValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        // Fails every pending TaskCompletionSource whose flag is true, or all of them when all is
        // true, with an ApiException built from status. trySetException leaves already-completed
        // tasks untouched.
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
            if (all || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry2.getKey()).trySetException(new ApiException(status));
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 6: {
                byte[] screenshotUrl = (byte[]) obj;
                RequestLoader aTgPetModelClass = (RequestLoader) this.second;
                File file = (File) this.first;
                if (aTgPetModelClass == null) {
                    throw null;
                }
                String absolutePath = null;
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        fileOutputStream.write(screenshotUrl);
                        fileOutputStream.flush();
                    }
                    absolutePath = file.getAbsolutePath();
                } catch (Exception unused) {
                }
                if (absolutePath != null) {
                    if (aTgPetModelClass.listener != null) {
                        new Handler(Looper.getMainLooper()).post(new PostedTask(16, aTgPetModelClass, absolutePath));
                        break;
                    } else {
                        break;
                    }
                } else if (aTgPetModelClass.listener != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    ImageLoadListener callback = (ImageLoadListener) aTgPetModelClass.listener;
                    Objects.requireNonNull(callback);
                    handler.post(new ViewToggleRunnable(callback, 2));
                    break;
                } else {
                    break;
                }
            }
            case 10: {
                byte[] screenshotUrl = (byte[]) obj;
                Holder playQuizInstance = (Holder) this.second;
                try {
                    File file2 = new File((String) this.first);
                    // Opened with append false, so an existing file is overwritten rather than
                    // extended.
                    try (FileOutputStream fileOutputStream2 = new FileOutputStream(file2, false)) {
                        fileOutputStream2.write(screenshotUrl);
                    }
                    MainActivity mainActivity = (MainActivity) playQuizInstance.owner;
                    // The popup is shown only while the main activity is alive and not paused, ads
                    // have not been removed, and no fullscreen ad is showing. Otherwise the file
                    // is written but nothing is shown.
                    if (!mainActivity.isDestroyed() && !mainActivity.isFinishing() && !App.adsRemoved && !mainActivity.paused && !AdManager.fullscreenShowing) {
                        ImagePopup.show(mainActivity, file2, new ResultActionHandler(this, 15));
                    }
                    break;
                } catch (Exception unused2) {
                    // A failed write clears the static showing flag, so a later attempt is not
                    // blocked.
                    ImagePopup.showing = false;
                    break;
                }
            }
            default: {
                byte[] screenshotUrl = (byte[]) obj;
                File file = (File) this.first;
                PdfActivity pdfActivity = (PdfActivity) this.second;
                // Nothing runs once the activity is finishing or destroyed. Null bytes or a write
                // failure go to onError, and a successful write renders the PDF and shows pdfView
                // in place of the loading and error layouts.
                if (!pdfActivity.isFinishing() && !pdfActivity.isDestroyed()) {
                    try {
                        if (screenshotUrl != null) {
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                fileOutputStream.write(screenshotUrl);
                            }
                            String absolutePath = file.getAbsolutePath();
                            int i2 = PdfActivity.DEFAULT_MODE;
                            pdfActivity.renderPdf(absolutePath);
                            pdfActivity.pdfView.setVisibility(View.VISIBLE);
                            pdfActivity.loadingLayout.setVisibility(View.GONE);
                            pdfActivity.errorLayout.setVisibility(View.GONE);
                        } else {
                            pdfActivity.onError();
                        }
                    } catch (Exception unused) {
                        pdfActivity.onError();
                    }
                    // Posted after both the success and the error paths, as long as the activity
                    // was alive at the start.
                    pdfActivity.runOnUiThread(new ActionRunnable(this, 27));
                }
                break;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        ((Map) ((ResultDispatcher) this.second).second).remove((TaskCompletionSource) this.first);
    }

    /**
     * Sets only second; first stays null until it is assigned later.
     */
    public ResultDispatcher(Object obj, int i) {
        this.kind = i;
        this.second = obj;
    }

    /**
     * Fixes kind at 17 and stores the string and the provider; compatHelper is not kept.
     */
    public ResultDispatcher(String str, ConfigProvider provider, CompatHelper compatHelper) {
        this.kind = 17;
        this.second = str;
        this.first = provider;
    }

    /**
     * obj becomes second and obj2 becomes first, the reverse of the argument order in the
     * three-argument (kind, first, second) constructor.
     */
    public ResultDispatcher(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Kind 22 keeps the Resources and the package name that owns a fixed resource id, which is the
     * package getStringResource searches by name.
     */
    public ResultDispatcher(Context context) {
        this.kind = 22;
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.first = resources;
        this.second = resources.getResourcePackageName(2131886171);
    }

    /**
     * Kind 21 starts with an empty parameter list for addParameter, and the owner's simple class
     * name heads the toString output.
     */
    public ResultDispatcher(Object owner) {
        this.kind = 21;
        this.second = owner;
        this.first = new ArrayList();
    }

    @Override
    public final String toString() {
        // Kind 13 prints the GoalVariable's first nine strengths between brackets, followed by the
        // variable itself. A null variable skips the loop and yields "[ ] null".
        if (this.kind == 13) {
            GoalVariable variable = (GoalVariable) this.first;
            String str = "[ ";
            if (variable != null) {
                for (int i = 0; i < 9; i++) {
                    str = new StringBuilder(str).append(((GoalVariable) this.first).strengths[i]).append(" ").toString();
                }
            }
            return str + "] " + ((GoalVariable) this.first);
        }

        // Kind 21 joins the parameters with commas inside braces. For example, owner class Foo
        // with size=3 and color=red gives Foo{size=3, color=red}, and an empty list gives Foo{}.
        if (this.kind == 21) {
            StringBuilder builder = new StringBuilder(100);
            String simpleName = this.second.getClass().getSimpleName();
            builder.append(simpleName);
            builder.append('{');
            ArrayList arrayList = (ArrayList) this.first;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                builder.append((String) arrayList.get(i));
                if (i < size - 1) {
                    builder.append(", ");
                }
            }

            builder.append('}');
            return builder.toString();
        }

        return super.toString();
    }

}
