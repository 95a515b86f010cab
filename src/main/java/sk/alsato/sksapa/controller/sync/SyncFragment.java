/*
 * Shows the list of sync items and runs a sync when the user confirms it. The item list loads in
 * two steps: a DAO query runs on the disk I/O executor, and the adapter update runs on the
 * main-thread executor. A sync runs the same way. runSync locks the drawer and disables the
 * button, performSync blocks on SyncManager.sync in the background and reloads the list on each
 * sync event, and showSyncResult restores the controls and reports the outcome. onCreateView must
 * run before onResume, because the adapter that loadItems eventually fills is created in
 * initViews.
 */
package sk.alsato.sksapa.controller.sync;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.sync.SyncEvent;
import app.sync.SyncManager;
import app.sync2.SyncItemAdapter;
import app.sync.SyncItemList;
import app.sync3.SyncTypeDao;
import app.net.ServiceResult;
import app.search.AppExecutors;
import app.search.SearchFragment;
import app.dialogs.AppPreferences;

import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;

public final  class SyncFragment extends SearchFragment {

    /**
     * Created in initViews. It is only written to through showItems on the main thread, so
     * background results must be posted there first.
     */
    private SyncItemAdapter adapter;
    /**
     * Set on the disk I/O thread, true just before the blocking SyncManager.sync call and false
     * right after it returns.
     */
    private boolean syncing;
    /**
     * Disabled by runSync and enabled again by showSyncResult, so this button cannot start a
     * second sync while one is running.
     */
    private Button syncButton;

    private void initViews(@NonNull View view)
    {
        // Starts with no items; the list is filled once loadItems has queried the DAO.
        adapter = new SyncItemAdapter(null);

        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.sync_list);
        Intrinsics.checkNotNull(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);

        syncButton = view.findViewById(R.id.sync_btn_sync);
        // A click only opens the confirmation dialog; the sync itself starts from the Yes button.
        syncButton.setOnClickListener(view1 -> this.onSyncClicked(this, view1));
    }

    private static  void onSyncClicked(@NonNull SyncFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.confirmSync();
    }

    private void loadItems()
    {
        AppExecutors executors = BasicApp.Companion.getInstance().getAppState();
        Intrinsics.checkNotNull(executors);
        // The DAO query must not run on the main thread, so it goes to the disk I/O executor.
        executors.getDiskIO().execute(() -> fetchItems(SyncFragment.this));
    }

    private static void fetchItems(@NonNull SyncFragment fragment)
    {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SyncTypeDao dao = new SyncTypeDao(null);
        // Passes null as the first argument and uses the DAO's own default ordering.
        SyncItemList items = dao.queryItems(null, dao.getDefaultOrder());
        AppExecutors executors = BasicApp.Companion.getInstance().getAppState();
        Intrinsics.checkNotNull(executors);
        // The query result is handed to the main thread because the adapter may only be changed
        // there.
        executors.getMainThread().execute(() -> showItems(fragment, items));
    }

    private static void showItems(@NonNull SyncFragment fragment, @NonNull SyncItemList items)
    {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(items, "$items");
        fragment.adapter.setItems3(items);
    }

    private void runSync()
    {
        Activity activity = this.getActivity();
        Intrinsics.checkNotNull(activity);
        // The drawer stays locked closed for the whole sync and is unlocked again in
        // showSyncResult; if the layout has no drawer, this step is skipped.
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        syncButton.setEnabled(false);

        AppExecutors executors = BasicApp.Companion.getInstance().getAppState();
        Intrinsics.checkNotNull(executors);
        executors.getDiskIO().execute(() -> performSync(SyncFragment.this));
    }

    private static void performSync(@NonNull SyncFragment fragment)
    {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SyncManager manager = new SyncManager();
        // Every sync event re-runs loadItems, which starts a fresh query, so the list keeps
        // updating while a long sync is in progress.
        manager.setListener(new SyncManager.SyncListener() {
            @Override
            public void onEvent(@NonNull SyncEvent message) {
                Intrinsics.checkNotNullParameter(message, "message");
                fragment.loadItems();
            }
        });

        fragment.syncing = true;

        // Blocks this disk I/O thread until the sync returns its result.
        ServiceResult result = manager.sync();
        fragment.syncing = false;

        AppExecutors executors = BasicApp.Companion.getInstance().getAppState();
        Intrinsics.checkNotNull(executors);
        // Re-enabling the controls and showing the dialog touch views, so they run on the main
        // thread.
        executors.getMainThread().execute(() -> showSyncResult(fragment, result));
    }

    private static void showSyncResult(@NonNull SyncFragment $this, @NonNull ServiceResult $result){
        Intrinsics.checkNotNullParameter($this, "this$0");
        Intrinsics.checkNotNullParameter($result, "$result");

        $this.syncButton.setEnabled(true);
        DrawerLayout drawerLayout = $this.getActivity().findViewById(R.id.drawer_layout);
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        // Error and Stopped show the same Sync_MessageError text. Finished records the time and
        // shows Sync_MessageFinish. Any other state shows no dialog, but the button and drawer
        // have already been restored.
        if  ($result.getState() == SyncManager.Companion.getStateError())
            new AlertDialog.Builder($this.getActivity())
                    .setMessage(R.string.Sync_MessageError)
                    .setNeutralButton(R.string.Close, null)
                    .show();
        else if  ($result.getState() == SyncManager.Companion.getStateStopped())
            new AlertDialog.Builder($this.getActivity())
                    .setMessage(R.string.Sync_MessageError)
                    .setNeutralButton(R.string.Close, null)
                    .show();
        else if  ($result.getState() == SyncManager.Companion.getStateFinished())
        {
            // Stored in milliseconds since the epoch, and only after a sync that finished.
            AppPreferences.INSTANCE.setLastUpdated(System.currentTimeMillis());

            new AlertDialog.Builder($this.getActivity())
                    .setMessage(R.string.Sync_MessageFinish)
                    .setNeutralButton(R.string.Close, null)
                    .show();
        }
    }

    private void confirmSync()
    {
        // No does nothing, and Yes calls runSync, so the drawer lock and the disabled button only
        // ever follow a confirmed start.
        new AlertDialog.Builder(this.getActivity())
                .setNegativeButton(R.string.No, (dialogInterface, i) -> this.onCancelSync(dialogInterface, i))
                .setPositiveButton(R.string.Yes, (dialogInterface, i) -> this.onConfirmSync(this, dialogInterface, i))
                .setMessage(R.string.Sync_AlertStart)
                .show();
    }

    /**
     * Declining only closes the dialog and changes no state.
     */
    private static void onCancelSync(DialogInterface di, int i)
    {

    }

    private static void onConfirmSync(SyncFragment this$0, DialogInterface di, int i)
    {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.runSync();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the item list after the base onResume call.
        loadItems();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sync, container, false);
        String title = this.getString(R.string.Sync_Title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.Sync_Title)");
        super.setTitle(title);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        // Must run before the view is returned, so the adapter exists by the time onResume calls
        // loadItems.
        this.initViews(view);
        this.setHasOptionsMenu(true);
        return view;
    }
}
