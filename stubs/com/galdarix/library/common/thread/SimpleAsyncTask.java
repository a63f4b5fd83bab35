/* Stand-in for the maker's shared library async task (com.galdarix.library.common.thread.SimpleAsyncTask): an android.os.AsyncTask. */
package com.galdarix.library.common.thread;

import android.os.AsyncTask;

public abstract class SimpleAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
