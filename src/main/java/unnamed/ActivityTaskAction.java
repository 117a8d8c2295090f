/*
 * A chain step that passes the new-user guide flag to MainActivity as an extra, finishes the
 * launch activity and then continues the chain.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.bellalix.template.module.main.MainActivity;
import com.bellalix.template.module.newuser.vm.NewUserViewModel;

/** The chain's last step: opens MainActivity and finishes the launch activity. */
public final class ActivityTaskAction implements TaskBuilder.Task {
    private final NewUserViewModel newUserViewModel;
    private final Activity activity;

    public ActivityTaskAction(NewUserViewModel newUserViewModel, Activity activity) {
        this.newUserViewModel = newUserViewModel;
        this.activity = activity;
    }

    @Override
    public void run(Runnable next) {
        activity.startActivity(new Intent(activity, MainActivity.class)
                .putExtra(AppLaunchState.KEY_NEED_GUIDE, Boolean.TRUE.equals(newUserViewModel.needGuide.getValue())));
        activity.finish();
        // The later steps are posted, so they run after finish() was requested; TaskBuilder drops
        // them only once the bound activity is destroyed.
        next.run();
    }
}
