package app.context;

import android.content.Context;

public interface ContextProvider {

    // Returns the current Context
    Context getContext();

    // Attaches a Context
    void attach(Context activity);
}
