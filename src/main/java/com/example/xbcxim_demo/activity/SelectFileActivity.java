/*
 * Lets the user pick one or more files of any type with the system picker, turns each pick into a
 * DemoSelectResourceManager.F entry, and then opens the chat that DemoSelectResourceManager holds.
 * onCreate starts the picker at once, so the activity has no screen of its own. onActivityResult
 * copies content picks into the cache on a worker thread. Only after that, back on the UI thread,
 * does it open a single or group chat, chosen by manager.isSingle, and finish.
 */
package com.example.xbcxim_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.example.xbcxim_demo.app.DemoSelectResourceManager;
import com.garbenor.im.ui.ActivityType;
import com.seldafen.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks the files to send into the chat DemoSelectResourceManager names and goes back to that
 * chat, which sends them.
 */
public class SelectFileActivity extends Activity {
    private static final String TAG = SelectFileActivity.class.getSimpleName();

    /**
     * Request code of the system picker started in onCreate.
     */
    private static final int REQUEST_PICK = 1;

    public static void lunch(Activity activity) {
        activity.startActivity(new Intent(activity, SelectFileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        // EXTRA_ALLOW_MULTIPLE lets the picker return several items in ClipData instead of one Uri
        // in getData; onActivityResult reads both forms.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final DemoSelectResourceManager manager = DemoSelectResourceManager.getInstance();
        // A cancelled picker, or one that returns no data, just closes the activity without
        // opening the chat.
        if (resultCode == RESULT_OK && data != null) {
            // The picked content is copied off the UI thread; the chat opens once it is copied.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Several picks come as ClipData items; a single pick may come only through
                    // getData, so that is the fallback.
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            select(data.getClipData().getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        select(data.getData());
                    }
                    // This runs after every select call has returned, since they run on this same
                    // worker thread; the chat opens even when no item could be copied.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (manager.isSingle()) {
                                ActivityType.launchChatActivity(SelectFileActivity.this, 1, manager.getId(), manager.getName());
                            } else {
                                DemoGroupChatActivity.launch(SelectFileActivity.this, manager.getId(), manager.getName());
                            }
                            finish();
                        }
                    });
                }
            }, "copy picked files").start();
        } else {
            finish();
        }
    }

    /**
     * A picked file is used where it is; picked content is copied into the cache first.
     */
    private void select(Uri uri) {
        // For a file: Uri the path is used as it is; only content: Uris are copied.
        String path = uri.getPath();
        if ("content".equals(uri.getScheme())) {
            // The last path segment is the fallback name when DISPLAY_NAME cannot be read; a
            // failed query is only logged.
            String fileName = new File(path).getName();
            try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    // getName keeps only the part after the last slash, so the copy always lands
                    // directly in the cache directory.
                    fileName = new File(cursor.getString(0)).getName();
                }
            } catch (Exception e) {
                Logger.e(TAG, "cannot query name of " + uri + ": " + e.getMessage());
            }
            File file = new File(getCacheDir(), fileName);
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies 8192 bytes at a time until read returns -1; if opening or copying fails,
                // the pick is logged and skipped, never selected.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                Logger.e(TAG, "cannot read " + uri + ": " + e.getMessage());
                return;
            }
            path = file.getAbsolutePath();
        }
        // The entry's title is the file name without its last extension: report.final.pdf gives
        // report.final, while .profile, whose only dot is at index 0, stays .profile.
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        DemoSelectResourceManager.getInstance().select(
                new DemoSelectResourceManager.F(dot > 0 ? name.substring(0, dot) : name, path));
    }
}
