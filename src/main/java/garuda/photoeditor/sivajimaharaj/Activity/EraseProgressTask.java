/*
 * Runnable that asks the erase screen's view to redo the last undone change and then closes the
 * given progress dialog about half a second later.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.app.ProgressDialog;

// Updates the erase view on the UI thread, waits briefly, then closes the progress dialog.
class EraseProgressTask implements Runnable {
    final EraseActivity activity;
    final ProgressDialog dialog;

    EraseProgressTask(EraseActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.dialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            // If called off the UI thread, runOnUiThread posts the redo to the UI thread; on the
            // UI thread it runs at once, so the view is only touched there.
            this.activity.runOnUiThread(new EraseProgressUiUpdate(this.activity));
            // The 500 ms pause keeps the dialog up at least that long; an interrupted sleep is
            // caught, and the dialog is still dismissed.
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.dialog.dismiss();
    }

    class EraseProgressUiUpdate implements Runnable {
        final EraseActivity activity;

        EraseProgressUiUpdate(EraseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Reads the outer task's activity, which is the same object passed to this constructor
            // in run.
            EraseProgressTask.this.activity.eraseView.redoChange();
        }
    }
}
