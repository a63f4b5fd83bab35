/* Stand-in for the maker's shared library background task (com.galdarix.library.common.concurrent.BackgroundTask): an android.os.AsyncTask. */
package com.galdarix.library.common.concurrent;

import android.os.AsyncTask;

public abstract class BackgroundTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
