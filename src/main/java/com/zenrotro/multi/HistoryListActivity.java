/*
 * Lists saved translation history for one source language from a local SQLite table, and lets the
 * user pick, sort or delete entries. Picking a row returns its text to the caller as an OK result.
 * A long press reveals that row's delete button, which removes the matching rows and redraws the
 * list in the current sort order. mHistoryState links the long-click and click listeners, and
 * mOrderState keeps the chosen sort for redraws after a delete. On each resume except the first, a
 * connected device shows a progress dialog while a single background thread refreshes the
 * routing-server status and reports back on the UI thread.
 */
package com.zenrotro.multi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HistoryListActivity extends AbstractVoiceTraActivity {

    private static final boolean LOCAL_LOGV = false;

    private static final String TAG = "voicetra4u.history";

    /**
     * Sort keys passed to displayHistory. Any value other than ORDER_BY_TIME sorts by frequency.
     */
    private static final int ORDER_BY_TIME = 0;

    private static final int ORDER_BY_FREC = 1;

    /* ListViewアダプタ */
    private SimpleCursorAdapter mAdapter;

    /* ヒストリー.L */
    private ListView mHistoryListView;

    /* データベースにアクセスするためのオブジェクト. */
    private SQLiteDatabase mDatabase;

    private static final int STATE_HISTORYLIST_LONGCLICK = 0;
    private static final int STATE_HISTORYLIST_CLICK = 1;
    /**
     * Starts in the click state. onItemLongClick switches it to the long-click state, so the next
     * click is skipped once and then resets it.
     */
    private int mHistoryState = STATE_HISTORYLIST_CLICK;

    private int mOrderState;
    private String mSourceLanguageCode; // 発話言語

    private static final String KEY_ENTER = "key.enter";

    /**
     * Comes from the launching intent, is restored from saved state on recreation, and is cleared
     * by onResume after its first run. The server refresh is therefore skipped only on the first
     * resume of a screen entered with the flag set.
     */
    private boolean mEnter = true;

    /**
     * A single thread, so routing-server updates run one at a time in the order they were
     * submitted.
     */
    private ExecutorService mActiveRoutingServerThread;

    private Dialog mDialog;

    private Dialog mConnectionAlertDialog;

    private ServerUtility mServerUtility;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // VoiceTraの一番上にくるアクティビティ
        VoiceTra.sTopLevelActivity = this;

        this.setContentView(R.layout.history);

        // データベースをオープンする
        final String path = "/data/data/" + this.getPackageName() + "/VoiceTraDB.db";

        // Opens, or creates, the database file in the package data directory. A fresh instance
        // always has a null field here.
        if (mDatabase == null || mDatabase.isOpen() == false) {
            mDatabase = SQLiteDatabase.openOrCreateDatabase(path, null);
        }

        // Creates the history table on first run. The _id column is required by
        // SimpleCursorAdapter.
        final String sql = "CREATE TABLE IF NOT EXISTS VoiceTraHistory(_id INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", Freque INTEGER, Time TEXT, TraText TEXT, Language TEXT, XmlText TEXT)";

        // テーブルを作成する
        mDatabase.execSQL(sql);

        // Volume keys on this screen adjust the media stream.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The launching intent must carry extras; otherwise getExtras returns null and the next
        // line throws. A missing enter flag reads as false.
        Bundle extras = getIntent().getExtras();
        mSourceLanguageCode = extras.getString("orgLanguage");
        mEnter = extras.getBoolean("enter");

        final TextView historyTitle = (TextView) this.findViewById(R.id.historyTitle_id);
        final TextView historySortTitle = (TextView) this.findViewById(R.id.historySortTitle_id);
        final Button orderByTime = (Button) this.findViewById(R.id.orderByTime_id);
        final Button orderByFrec = (Button) this.findViewById(R.id.orderByFrec_id);

        // Labels are chosen for the source language code, the same code that filters the list.
        historyTitle.setText(ResourceUtil.getStringId(R.string.HistoryTitle_ja, mSourceLanguageCode));
        historySortTitle.setText(ResourceUtil.getStringId(R.string.SortSelectionText_ja, mSourceLanguageCode));
        orderByTime.setText(ResourceUtil.getStringId(R.string.TimeButtonText_ja, mSourceLanguageCode));
        orderByFrec.setText(ResourceUtil.getStringId(R.string.FrequencyButtonText_ja, mSourceLanguageCode));

        View bottomBar = this.findViewById(R.id.layout_bottom_bar);

        // Recording is not offered from the history screen.
        bottomBar.findViewById(R.id.button_start_record).setEnabled(false);

        View toHelpButton = bottomBar.findViewById(R.id.button_to_help);
        View toHistoryButton = bottomBar.findViewById(R.id.button_to_history);

        // ヒストリーリスト
        mHistoryListView = (ListView) this.findViewById(R.id.historyListView_id);
        mHistoryListView.setScrollingCacheEnabled(false);

        // The initial button state matches time order. The time button is drawn pressed and made
        // unclickable so the active order cannot be chosen again, while the frequency button stays
        // clickable.
        Drawable buttonPressed = this.getResources().getDrawable((R.drawable.btn010_04));
        Drawable buttonAblePres = this.getResources().getDrawable((R.drawable.btn010_01));

        orderByTime.setBackgroundDrawable(buttonPressed);
        orderByFrec.setBackgroundDrawable(buttonAblePres);

        orderByTime.setTextColor(this.getResources().getColor(R.color.White));
        orderByFrec.setTextColor(this.getResources().getColor(R.color.lightGLY));

        orderByTime.setClickable(false);
        orderByFrec.setClickable(true);

        mOrderState = ORDER_BY_TIME;

        this.displayHistory(ORDER_BY_TIME);

        // ヒストリー制御
        mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // テキストを呼び出し元へ返す（長押状態では行わない）
                if (mHistoryState == STATE_HISTORYLIST_CLICK) {
                    // 各項目に削除ボタンが表示されてないとき（各項目の削除ボタンが表示されていたら無効にする）
                    if (isAbleToTranslateItem()) {
                        // Each row is a LinearLayout whose first child holds the text and whose
                        // second child is the delete button. Both listeners and clearAllButton
                        // depend on this layout.
                        final LinearLayout linearLayout = (LinearLayout) view;
                        // The first right-to-left mark (U+200F) is removed before the text is
                        // returned. deleteItemFromDB strips the same character.
                        final String text = ((TextView) linearLayout.getChildAt(0)).getText().toString().replaceFirst("\u200f", "");
                        // 取得したテキストを Text へ戻す
                        final Intent intent = new Intent(HistoryListActivity.this, VoiceTra.class);
                        intent.putExtra("TEXT", text);
                        // The caller receives the text under the TEXT key, together with
                        // RESULT_OK.
                        HistoryListActivity.this.setResult(Activity.RESULT_OK, intent);
                        HistoryListActivity.this.finish();
                    } else {
                        // While any delete button is showing, a tap only hides the buttons instead
                        // of picking the row.
                        clearAllButton();
                    }
                }
                // Runs on every click, so after the one click skipped following a long press,
                // picking works normally again.
                mHistoryState = STATE_HISTORYLIST_CLICK;
            }

            /* 検索or翻訳が行える状態かを確認 */
            public boolean isAbleToTranslateItem() {
                boolean value = true;
                // Only rows currently attached to the list as child views are checked.
                int cnt = mHistoryListView.getChildCount();

                for (int n = 0; n < cnt; n++) {
                    LinearLayout ll = (LinearLayout) mHistoryListView.getChildAt(n);
                    final Button btn = (Button) ll.getChildAt(1);

                    if (btn.getVisibility() == View.VISIBLE) {
                        value = false;
                        break;
                    }
                }

                return value;
            }

        });

        // ヒストリー制御
        mHistoryListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Hides every other delete button first, so at most one row shows one.
                clearAllButton();

                final int DELETE_BUTTON_INDEX = 1;
                // 長押されたリストビューに削除ボタンを配置する
                final LinearLayout ll = (LinearLayout) view;
                final Button btn = (Button) ll.getChildAt(DELETE_BUTTON_INDEX);

                // The delete button image is chosen for the source language.
                btn.setBackgroundResource(ResourceUtil.getDrawableId(R.drawable.delete_button_en, mSourceLanguageCode));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // 削除ボタンが押されたら以下の動作を行う
                    	final LinearLayout linearLayout = (LinearLayout) v.getParent();
                        // The text is read from the row at the moment of the click.
                        final String text = ((TextView) linearLayout.getChildAt(0)).getText().toString();
                        // Removes every stored row with this exact text, in any language, then
                        // rebuilds the list.
                        deleteHistoryList(text);
                        btn.setClickable(false);
                        btn.setVisibility(View.GONE);
                    }
                });
                btn.setClickable(true);
                btn.setVisibility(View.VISIBLE);
                mHistoryState = STATE_HISTORYLIST_LONGCLICK;
                // Returning false leaves the event unconsumed. mHistoryState, set just above, is
                // what stops the following click from picking the row.
                return false;
            }

        });

        // [Time]button→時刻順
        orderByTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                Drawable buttonPressed = getResources().getDrawable((R.drawable.btn010_04));
                Drawable buttonAblePres = getResources().getDrawable((R.drawable.btn010_01));

                orderByTime.setBackgroundDrawable(buttonPressed);
                orderByFrec.setBackgroundDrawable(buttonAblePres);

                orderByTime.setTextColor(getResources().getColor(R.color.White));
                orderByFrec.setTextColor(getResources().getColor(R.color.lightGLY));

                // Swaps which button is enabled, so only the inactive order can be chosen.
                orderByTime.setClickable(false);
                orderByFrec.setClickable(true);

                // Stored so that deleteHistoryList redraws in the same order.
                mOrderState = ORDER_BY_TIME;
                // ヒストリーリスト表示
                displayHistory(ORDER_BY_TIME);
            }
        });


        // [Frequency]button→頻度順
        orderByFrec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                Drawable buttonPressed = getResources().getDrawable((R.drawable.btn010_04));
                Drawable buttonAblePres = getResources().getDrawable((R.drawable.btn010_01));

                orderByTime.setBackgroundDrawable(buttonAblePres);
                orderByFrec.setBackgroundDrawable(buttonPressed);

                orderByTime.setTextColor(getResources().getColor(R.color.lightGLY));
                orderByFrec.setTextColor(getResources().getColor(R.color.White));

                // Mirrors the time handler, leaving only the time button clickable.
                orderByTime.setClickable(true);
                orderByFrec.setClickable(false);

                mOrderState = ORDER_BY_FREC;
                // ヒストリーリスト表示
                displayHistory(ORDER_BY_FREC);
            }

        });

        toHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help button leaves with RESULT_CANCELED and an intent that carries no
                // extras.
                final Intent intentCalled = new Intent(getApplicationContext(), VoiceTra.class);
                HistoryListActivity.this.setResult(Activity.RESULT_CANCELED, intentCalled);
                HistoryListActivity.this.finish();
            }
        });

        toHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen with RESULT_CANCELED and no intent. isFinishing guards
                // against calling finish twice.
                setResult(Activity.RESULT_CANCELED);
                if (!isFinishing()) {
                    finish();
                }
            }
        });

        mHistoryListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state hides the delete buttons, so none stay visible on
                // rows while they scroll.
                clearAllButton();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // nop
            }
        });

        mServerUtility = new ServerUtility();
        mServerUtility.setContext(this);
        mActiveRoutingServerThread = Executors.newSingleThreadExecutor();

        if (savedInstanceState != null) {
            // A restored flag overrides the intent value. Because onResume clears the flag, a
            // recreated screen normally runs the server refresh on its next resume.
            mEnter = savedInstanceState.getBoolean(KEY_ENTER);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_ENTER, mEnter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skipped on the first resume after entering and whenever the device is offline. The
        // progress dialog is shown even when an update is already running; in that case only a new
        // update is not queued.
        if (!mEnter && isNetworkConnected()) {
            showActiveRoutingServerProgressDialog();
            ActiveRoutingServerManager manager = ActiveRoutingServerManager.getInstance();
            if (!manager.isUpdating()) {
                updateActiveRoutingServerStatus();
            }
        }
        mEnter = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both dialogs are closed on pause. The background callback also skips instances that are
        // paused.
        Utility.closeDialog(mConnectionAlertDialog);
        Utility.closeDialog(mDialog);
    }

    /* ヒストリー表示 */
    public boolean displayHistory(final int order) {

        try {
            // Only rows for the current source language are listed.
            final String where = "Language = ?";
            final String[] selectionArgs = new String[] { mSourceLanguageCode };
            // Time order lists the newest first. Frequency order lists the highest count first and
            // breaks ties by newest time.
            final String order_by;

            // 指定した順番に出力する
            if (order == ORDER_BY_TIME) {
                // 時刻順
                order_by = "Time" + " DESC";
            } else {
                // Frequency
                order_by = "Freque" + " DESC, Time DESC";
            }

            Cursor cursor = mDatabase.query("VoiceTraHistory", null,
                    where, selectionArgs, null, null,
                    order_by);

            // The activity manages the cursor's lifecycle. Each call builds a new cursor and
            // adapter, and closes the previous adapter's cursor.
            startManagingCursor(cursor);
            if (mAdapter != null) {
                // The old cursor must be unmanaged before it is closed, so the activity does not
                // later requery or close it again.
                stopManagingCursor(mAdapter.getCursor());
                mAdapter.getCursor().close();
            }

            String[] from = new String[] {"TraText"};
            int[] to = new int[] {R.id.traLang_in_history};

            // Binds the TraText column to the row's text view in the history_list layout.
            mAdapter = new SimpleCursorAdapter(getApplicationContext(),
                    R.layout.history_list, cursor,
                    from, to);
            RLFViewBinder viewBinder = new RLFViewBinder();
            // The binder is told whether the source language is right-to-left and which typeface
            // to use.
            viewBinder.setRLF(LanguageSettings.getInstance().isRLMLanguage(mSourceLanguageCode));
            viewBinder.setTypeface(Utility.getTypefaceForLanguage(this, mSourceLanguageCode, null));
            mAdapter.setViewBinder(viewBinder);
            mHistoryListView.setAdapter(mAdapter);
        } catch (Exception ex) {
            // Any failure returns false and leaves the current adapter in place. Callers in this
            // class ignore the result.
            return false;
        }

        return true;

    }

    /** 指定したテキストの履歴をＤＢから削除する */
    public void deleteItemFromDB(final String text) {
        try {
            final String path = "/data/data/" + this.getPackageName() + "/VoiceTraDB.db";

            if (mDatabase == null || mDatabase.isOpen() == false) {
                // If the database was closed, it is reopened read-write but not created.
                mDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
            }

            // Removes the first U+200F, as onItemClick does, before the text is compared with
            // TraText.
            final String str = text.replaceFirst("\u200f", "");
            final String[] args = new String[] { str };

            // Deletes every row with that exact TraText, whatever its Language or frequency.
            mDatabase.delete("VoiceTraHistory", "TraText" + " = ?", args);
        } catch (Exception ex) {
            // Delete errors are ignored; deleteHistoryList still queries the list again afterwards.
            ;
        }

    }

    /** 履歴を削除してリストを再表示する */
    public void deleteHistoryList(final String text) {
        deleteItemFromDB(text);
        // Redraws with the stored order, so the sort choice survives a delete.
        displayHistory(mOrderState);
    }

    /** リスト項目の削除ボタンの表示を消す */
    private void clearAllButton() {
        // Covers only attached child rows, and each of them must have the delete button as its
        // second child.
        int cnt = mHistoryListView.getChildCount();

        for (int n = 0; n < cnt; n++) {
            LinearLayout ll = (LinearLayout) mHistoryListView.getChildAt(n);
            final Button btn = (Button) ll.getChildAt(1);
            btn.setVisibility(View.GONE);
            btn.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // shutdown rejects new tasks but lets an update already submitted finish. That update's UI
        // callback looks up the current activity, not this one.
        mActiveRoutingServerThread.shutdown();

        // データベースをクローズする
        if (mDatabase != null) {
            // super.onDestroy runs first and closes the managed cursors, so they are closed before
            // the database.
            mDatabase.close();
        }

    }

    private void showActiveRoutingServerProgressDialog() {
        // Any dialog already held in mDialog is closed before it is replaced, so only one is
        // tracked at a time.
        Utility.closeDialog(mDialog);
        mDialog = getActiveRoutingServerProgressDialog(mSourceLanguageCode);
        mDialog.show();
    }

    private void updateActiveRoutingServerStatus() {
        // The update call runs on the background thread, and its outcome is shown through
        // runOnUiThread.
        mActiveRoutingServerThread.execute(new Runnable() {
            @Override
            public void run() {
                final ActiveRoutingServerResponse response = ActiveRoutingServerManager.getInstance()
                        .update(mDefaultUserId, mLocation);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the current instance rather than the one that queued the task. When
                        // that instance is null or paused, nothing is done.
                        HistoryListActivity historyListActivity = currentActivity();
                        if (historyListActivity != null && !historyListActivity.mPaused) {
                            ActiveRoutingServerResponse.ErrorTag tag = historyListActivity.getActiveRoutingServerMessageIfExists(response, historyListActivity.mSourceLanguageCode);
                            Utility.closeDialog(historyListActivity.mDialog);
                            // An error tag shows its message dialog. With no tag but no current
                            // server URL, a connection error dialog is shown. Otherwise only the
                            // progress dialog is closed.
                            if (tag != null) {
                                historyListActivity.mDialog = historyListActivity.getActiveRoutingServerMessageDialog(response, historyListActivity.mSourceLanguageCode);
                                historyListActivity.mDialog.show();
                            } else if (ActiveRoutingServerManager.getInstance().getCurrentUrl() == null) {
                                historyListActivity.mDialog = historyListActivity.getServerConnectionErrorDialog(historyListActivity.mSourceLanguageCode);
                                historyListActivity.mDialog.show();
                            }
                        }
                    }
                });
            }
        });
    }

    private void showConnectionAlertDialog() {
        // A new alert is built only when none is showing, so repeated network-loss events do not
        // stack dialogs.
        if (mConnectionAlertDialog == null || !mConnectionAlertDialog.isShowing()) {
            Utility.closeDialog(mConnectionAlertDialog);
            mConnectionAlertDialog = getConnectionAlertDialog(mSourceLanguageCode);
            mConnectionAlertDialog.show();
        }
    }

    @Override
    protected void onNetworkAvailable() {
        super.onNetworkAvailable();
        // When the network comes back, the connection alert is dismissed.
        Utility.closeDialog(mConnectionAlertDialog);
    }

    @Override
    protected void onNetworkUnavailable() {
        super.onNetworkUnavailable();
        // Only the active current instance shows the alert.
        if (isCurrentActivityActive()) {
            HistoryListActivity activity = currentActivity();
            activity.showConnectionAlertDialog();
        }
    }

    @Override
    protected boolean bandwidthControlStrategy() {
        return mServerUtility.getBandWidthContl();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the app closes this screen and then calls the main class's static leave hook.
        finish();
        VoiceTra.onCurrentUserLeaveHint();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish path, including onUserLeaveHint, closes the screen without a transition
        // animation.
        overridePendingTransition(0, 0);
    }

}
