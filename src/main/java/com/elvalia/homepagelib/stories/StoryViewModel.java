/*
 * Holds a story state in a LiveData that has no value until one of the two setters runs. getState
 * exposes it read-only, and the setters switch it between Active and Inactive.
 */
package com.elvalia.homepagelib.stories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StoryViewModel extends ViewModel {

    public final MutableLiveData<StoryState> stateLiveData;

    public StoryViewModel() {
        stateLiveData = new MutableLiveData<>();
    }

    public final LiveData<StoryState> getState() {
        return stateLiveData;
    }

    /**
     * Both setters use setValue, which LiveData requires to be called on the main thread, and the
     * new state is delivered to active observers at once.
     */
    public final void setFirstState() {
        // Sets StoryState.Active.
        stateLiveData.setValue(StoryState.Active.INSTANCE);
    }

    public final void setSecondState() {
        // Sets StoryState.Inactive.
        stateLiveData.setValue(StoryState.Inactive.INSTANCE);
    }
}
