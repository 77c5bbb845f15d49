package prinolia.tasks;

import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;

@g9.e_2(c = "com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel", f = "AddonsViewModel.kt", l = {118,
        124}, m = "canRewardBeShown")
public final class CanRewardBeShownContinuation extends g9.c_2 {
    public AddonsViewModel viewModel;
    public int savedInt;
    public Object result;
    public int label;
    public final AddonsViewModel model;

    public CanRewardBeShownContinuation(AddonsViewModel addonsViewModel, e9.d_2<? super CanRewardBeShownContinuation> continuation) {
        super((e9.d_2) continuation);
        this.model = addonsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so canRewardBeShown continues from the
        // saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return AddonsViewModel.canRewardBeShown(this.model, this);
    }
}
