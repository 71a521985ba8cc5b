/*
 * Declares the per-screen injector. Each activity builds it from the app-wide AppComponent and a
 * PrensterModule holding that screen, then calls the matching inject overload to fill its @Inject
 * fields, such as mPresenter. RiderModule adds the Retrofit-backed RiderNetService, which
 * presenters such as ChangePresenter take in their constructors. Because setupActivityComponent
 * builds a new component for each screen, ControllerScope bindings live only as long as that one
 * component instance.
 */
package com.sellaren.psb.dagger;

import com.guanghe.base.dagger.components.AppComponent;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.scope.ControllerScope;
import com.sellaren.psb.change.ChangeDesActivity;
import com.sellaren.psb.change.ChangeNameActivity;
import com.sellaren.psb.description.DescriptionActivity;
import com.sellaren.psb.dialogactivity.DialogActivity;
import com.sellaren.psb.login.CodeLoginActivity;
import com.sellaren.psb.login.LoginActivity;
import com.sellaren.psb.message.MessageActivity;
import com.sellaren.psb.messset.MessageSetActivity;
import com.sellaren.psb.mine.Account.MyAccountActivity;
import com.sellaren.psb.mine.accountdetail.AccountDetailActivity;
import com.sellaren.psb.mine.accountlist.AccountListActivity;
import com.sellaren.psb.mine.bindphone.BindNewActivity;
import com.sellaren.psb.mine.bindphone.BindPhoneActivity;
import com.sellaren.psb.mine.checklogout.CheckLogoutActivity;
import com.sellaren.psb.mine.findpassword.FindPWActivity;
import com.sellaren.psb.mine.help.HelpActivity;
import com.sellaren.psb.mine.leaderboard.LeaderboardActivity;
import com.sellaren.psb.mine.logout.LogoutActivity;
import com.sellaren.psb.mine.logoutresult.ResultActivity;
import com.sellaren.psb.mine.minemessage.MyMessageActivity;
import com.sellaren.psb.mine.myphoto.PhotoActivity;
import com.sellaren.psb.mine.orderover.OrderOverDetailActivity;
import com.sellaren.psb.mine.ordertj.OrderStatisticsActivity;
import com.sellaren.psb.mine.qualification.QualificationActivity;
import com.sellaren.psb.mine.resetpwd.ResetPWDActivity;
import com.sellaren.psb.mine.set.SetActivity;
import com.sellaren.psb.mine.sun.MyCommentActivity;
import com.sellaren.psb.order.GoogleOrderDetailActivity;
import com.sellaren.psb.order.OrderDetailActivity;
import com.sellaren.psb.register.RegisterActivity;
import com.sellaren.psb.shortmess.ShortMessageSetActivity;
import com.sellaren.psb.splash.MainActivity;
import com.sellaren.psb.task.choosecity.ChooseCityActivity;
import com.sellaren.psb.task.choosesite.ChooseSiteActivity;
import com.sellaren.psb.task.idcard.IdAuthenticationActivity;
import com.sellaren.psb.task.taskmain.TaskActivity;
import com.sellaren.psb.task.taskmain.fragment.FragmentTask;
import com.sellaren.psb.task.taskmap.GoogleTaskMapActivity;
import com.sellaren.psb.task.taskmap.TaskMapActivity;
import com.sellaren.psb.task.taskzhuan.ZhuanDanChooseActivity;
import com.sellaren.psb.task.upphoto.UpPhotoActivity;
import com.sellaren.psb.voiceset.VoiceSetActivity;

import dagger.Component;

/**
 * ControllerScope here must match the scope on RiderModule's provider, or Dagger rejects the
 * graph, and a scoped binding is created once per component instance. Objects from AppComponent
 * are visible here only if AppComponent exposes them through provision methods.
 */
@ControllerScope
@Component(modules = {RiderModule.class, PrensterModule.class},
        dependencies = AppComponent.class)
public interface RiderComponent {
    // Dagger injects the members of the declared parameter type and its supertypes only, so each
    // screen needs its own overload; a screen not listed here cannot be passed to inject.
    void inject(ChangeDesActivity activity);

    void inject(ChangeNameActivity activity);

    void inject(DescriptionActivity activity);

    void inject(DialogActivity activity);

    void inject(CodeLoginActivity activity);

    void inject(LoginActivity activity);

    void inject(MessageActivity activity);

    void inject(MessageSetActivity activity);

    void inject(MyAccountActivity activity);

    void inject(AccountDetailActivity activity);

    void inject(AccountListActivity activity);

    void inject(BindNewActivity activity);

    void inject(BindPhoneActivity activity);

    void inject(CheckLogoutActivity activity);

    void inject(FindPWActivity activity);

    void inject(HelpActivity activity);

    void inject(LeaderboardActivity activity);

    void inject(LogoutActivity activity);

    void inject(ResultActivity activity);

    void inject(MyMessageActivity activity);

    void inject(PhotoActivity activity);

    void inject(OrderOverDetailActivity activity);

    void inject(OrderStatisticsActivity activity);

    void inject(QualificationActivity activity);

    void inject(ResetPWDActivity activity);

    void inject(SetActivity activity);

    void inject(MyCommentActivity activity);

    void inject(GoogleOrderDetailActivity activity);

    void inject(OrderDetailActivity activity);

    void inject(RegisterActivity activity);

    void inject(ShortMessageSetActivity activity);

    void inject(MainActivity activity);

    void inject(ChooseCityActivity activity);

    void inject(ChooseSiteActivity activity);

    void inject(IdAuthenticationActivity activity);

    void inject(TaskActivity activity);

    // FragmentTask is the one fragment target here; the same members-injection rule applies, so
    // any subclass of it would need its own entry.
    void inject(FragmentTask fragment);

    void inject(GoogleTaskMapActivity activity);

    void inject(TaskMapActivity activity);

    void inject(ZhuanDanChooseActivity activity);

    void inject(UpPhotoActivity activity);

    void inject(VoiceSetActivity activity);


}
