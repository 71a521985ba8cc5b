/*
 * Builds presenters for the rider app's screens and hands each screen its presenter and a
 * progress-dialog helper. Builder collects the modules and the app-level component, then the
 * private constructor runs initialize to set up three providers. Two of them, the view and the
 * network service, are memoized, so every presenter made by one component instance shares the same
 * IView and RiderNetService. Each public inject call forwards to a private injectX method, which
 * builds a fresh presenter through a getX method and writes it and a new ProgressDialogHelper into
 * the target. initialize must run before any getX or inject call, because until then every
 * provider field is null.
 */
package com.sellaren.psb.dagger;

import com.guanghe.base.base.BaseActivity_MembersInjector;
import com.guanghe.base.base.BaseFragment_MembersInjector;
import com.guanghe.base.base.IView;
import com.guanghe.base.dagger.components.AppComponent;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.dagger.modules.PrensterModule_ProviderViewFactory;
import com.guanghe.base.dialog.ProgressDialogHelper;
import com.sellaren.psb.change.ChangeDesActivity;
import com.sellaren.psb.change.ChangeNameActivity;
import com.sellaren.psb.change.ChangePresenter;
import com.sellaren.psb.description.DescriptionActivity;
import com.sellaren.psb.description.DescriptionPresenter;
import com.sellaren.psb.dialogactivity.DialogActivity;
import com.sellaren.psb.dialogactivity.DialogPresenter;
import com.sellaren.psb.login.CodeLoginActivity;
import com.sellaren.psb.login.LoginActivity;
import com.sellaren.psb.login.LoginPresenter;
import com.sellaren.psb.message.MessageActivity;
import com.sellaren.psb.message.MessagePresenter;
import com.sellaren.psb.messset.MessageSetActivity;
import com.sellaren.psb.messset.MessageSetPresenter;
import com.sellaren.psb.mine.Account.MyAccountActivity;
import com.sellaren.psb.mine.Account.MyAccountPresenter;
import com.sellaren.psb.mine.accountdetail.AccountDetailActivity;
import com.sellaren.psb.mine.accountdetail.MoneyDetailPresenter;
import com.sellaren.psb.mine.accountlist.AccountListActivity;
import com.sellaren.psb.mine.accountlist.AccountListPresenter;
import com.sellaren.psb.mine.bindphone.BindNewActivity;
import com.sellaren.psb.mine.bindphone.BindPhoneActivity;
import com.sellaren.psb.mine.bindphone.BindPresenter;
import com.sellaren.psb.mine.checklogout.CheckLogoutActivity;
import com.sellaren.psb.mine.checklogout.CheckPresenter;
import com.sellaren.psb.mine.findpassword.FindPWActivity;
import com.sellaren.psb.mine.findpassword.FindPWDPresenter;
import com.sellaren.psb.mine.help.HelpActivity;
import com.sellaren.psb.mine.help.HelpPresenter;
import com.sellaren.psb.mine.leaderboard.LeaderBoardPresenter;
import com.sellaren.psb.mine.leaderboard.LeaderboardActivity;
import com.sellaren.psb.mine.logout.LogoutActivity;
import com.sellaren.psb.mine.logout.LogoutPresenter;
import com.sellaren.psb.mine.logoutresult.ResultActivity;
import com.sellaren.psb.mine.logoutresult.ResultPresenter;
import com.sellaren.psb.mine.minemessage.MineMessagePresenter;
import com.sellaren.psb.mine.minemessage.MyMessageActivity;
import com.sellaren.psb.mine.myphoto.MyPhotoPresenter;
import com.sellaren.psb.mine.myphoto.PhotoActivity;
import com.sellaren.psb.mine.orderover.OrderOverDetailActivity;
import com.sellaren.psb.mine.ordertj.OrderStatisticsActivity;
import com.sellaren.psb.mine.ordertj.OrderStatisticsPresenter;
import com.sellaren.psb.mine.qualification.QualificationActivity;
import com.sellaren.psb.mine.qualification.QualificationPresenter;
import com.sellaren.psb.mine.resetpwd.ResetPWDActivity;
import com.sellaren.psb.mine.resetpwd.ResetPWDPresenter;
import com.sellaren.psb.mine.set.SetActivity;
import com.sellaren.psb.mine.set.SetPresenter;
import com.sellaren.psb.mine.sun.MyCommentActivity;
import com.sellaren.psb.mine.sun.MyCommentPresenter;
import com.sellaren.psb.net.RiderNetService;
import com.sellaren.psb.order.GoogleOrderDetailActivity;
import com.sellaren.psb.order.OrderDetailActivity;
import com.sellaren.psb.order.OrderDetailPresenter;
import com.sellaren.psb.register.RegisterActivity;
import com.sellaren.psb.register.RegisterPresenter;
import com.sellaren.psb.shortmess.ShortMessagePresenter;
import com.sellaren.psb.shortmess.ShortMessageSetActivity;
import com.sellaren.psb.splash.MainActivity;
import com.sellaren.psb.splash.MainPresenter;
import com.sellaren.psb.task.choosecity.ChooseCityActivity;
import com.sellaren.psb.task.choosecity.CityPresenter;
import com.sellaren.psb.task.choosesite.ChooseSiteActivity;
import com.sellaren.psb.task.choosesite.SitePresenter;
import com.sellaren.psb.task.idcard.IdAuthenticationActivity;
import com.sellaren.psb.task.idcard.IdAuthenticationPresenter;
import com.sellaren.psb.task.taskmain.TaskActivity;
import com.sellaren.psb.task.taskmain.TaskMainPresenter;
import com.sellaren.psb.task.taskmain.fragment.FragmentTask;
import com.sellaren.psb.task.taskmain.fragment.TaskFragmentPresenter;
import com.sellaren.psb.task.taskmap.GoogleTaskMapActivity;
import com.sellaren.psb.task.taskmap.TaskMapActivity;
import com.sellaren.psb.task.taskmap.TaskPresenter;
import com.sellaren.psb.task.taskzhuan.ZhuanDanChooseActivity;
import com.sellaren.psb.task.taskzhuan.ZhuanDanPresenter;
import com.sellaren.psb.task.upphoto.UpPhotoActivity;
import com.sellaren.psb.task.upphoto.UpPhotoPresenter;
import com.sellaren.psb.voiceset.VoiceSetActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every screen type accepted by inject is wired the same way: one presenter plus one
 * ProgressDialogHelper. Several screens reuse a presenter class, but each injection still builds
 * its own instance. The memoized view and network service are the only state shared between
 * injections.
 */
public final class DaggerRiderComponent implements RiderComponent {
    /**
     * Wrapped in DoubleCheck by initialize, so the first get() asks the PrensterModule factory and
     * every later get() returns that same IView. Every presenter built by this component therefore
     * receives one shared view object, taken from prensterModule rather than from the screen being
     * injected.
     */
    private Provider<IView> providerViewProvider;

    /**
     * Not memoized here: each get() asks the AppComponent for a Retrofit again. In this class it
     * is only passed to the network-service factory, whose own result is memoized.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Memoized through DoubleCheck, so one RiderNetService per component instance is shared by
     * every presenter that getX builds. It depends on provideRetrofitProvider, so it has to be
     * created after that field is set.
     */
    private Provider<RiderNetService> providesNetApiProvider;

    /**
     * Private, so Builder.build is the only way in; by then the builder has checked its required
     * parts and filled in a default RiderModule. All provider fields are null until initialize
     * returns.
     */
    private DaggerRiderComponent(Builder builder) {

        initialize(builder);
    }

    /**
     * Entry point for creating the component; set modules on the returned builder, then call
     * build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new LoginPresenter on every call, so LoginActivity and CodeLoginActivity never
     * share one. The view and network service, however, are the memoized instances, and the same
     * pair goes to every getX method below. The constructor takes the view first and the service
     * second.
     */
    private LoginPresenter getLoginPresenter() {
        return new LoginPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    /**
     * Same pattern as getLoginPresenter: a new presenter each call, built from the shared view and
     * network service.
     */
    private TaskMainPresenter getTaskMainPresenter() {
        return new TaskMainPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    /**
     * Presenter for the fragment screen. It is built the same way as the activity presenters; only
     * the injector used for the target differs.
     */
    private TaskFragmentPresenter getTaskFragmentPresenter() {
        return new TaskFragmentPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private DescriptionPresenter getDescriptionPresenter() {
        return new DescriptionPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private IdAuthenticationPresenter getIdAuthenticationPresenter() {
        return new IdAuthenticationPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private SitePresenter getSitePresenter() {
        return new SitePresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private CityPresenter getCityPresenter() {
        return new CityPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private MessagePresenter getMessagePresenter() {
        return new MessagePresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    /**
     * Backs three screens: OrderDetailActivity, OrderOverDetailActivity and
     * GoogleOrderDetailActivity. Each of them gets a separate instance.
     */
    private OrderDetailPresenter getOrderDetailPresenter() {
        return new OrderDetailPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private MineMessagePresenter getMineMessagePresenter() {
        return new MineMessagePresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private FindPWDPresenter getFindPWDPresenter() {
        return new FindPWDPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private ResetPWDPresenter getResetPWDPresenter() {
        return new ResetPWDPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private RegisterPresenter getRegisterPresenter() {
        return new RegisterPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private SetPresenter getSetPresenter() {
        return new SetPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private MyCommentPresenter getMyCommentPresenter() {
        return new MyCommentPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private HelpPresenter getHelpPresenter() {
        return new HelpPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    /**
     * Used for both BindPhoneActivity and BindNewActivity.
     */
    private BindPresenter getBindPresenter() {
        return new BindPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private ZhuanDanPresenter getZhuanDanPresenter() {
        return new ZhuanDanPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private UpPhotoPresenter getUpPhotoPresenter() {
        return new UpPhotoPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    /**
     * Used for both TaskMapActivity and GoogleTaskMapActivity.
     */
    private TaskPresenter getTaskPresenter() {
        return new TaskPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private MyAccountPresenter getMyAccountPresenter() {
        return new MyAccountPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private MoneyDetailPresenter getMoneyDetailPresenter() {
        return new MoneyDetailPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private MainPresenter getMainPresenter() {
        return new MainPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private AccountListPresenter getAccountListPresenter() {
        return new AccountListPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private OrderStatisticsPresenter getOrderStatisticsPresenter() {
        return new OrderStatisticsPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private LeaderBoardPresenter getLeaderBoardPresenter() {
        return new LeaderBoardPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private DialogPresenter getDialogPresenter() {
        return new DialogPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    /**
     * Used for both MessageSetActivity and VoiceSetActivity. No separate presenter getter exists
     * for the voice screen.
     */
    private MessageSetPresenter getMessageSetPresenter() {
        return new MessageSetPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private ShortMessagePresenter getShortMessagePresenter() {
        return new ShortMessagePresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    /**
     * Used for both ChangeNameActivity and ChangeDesActivity.
     */
    private ChangePresenter getChangePresenter() {
        return new ChangePresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private MyPhotoPresenter getMyPhotoPresenter() {
        return new MyPhotoPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private QualificationPresenter getQualificationPresenter() {
        return new QualificationPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private LogoutPresenter getLogoutPresenter() {
        return new LogoutPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    private CheckPresenter getCheckPresenter() {
        return new CheckPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    /**
     * The last of the getX methods. Adding a screen means adding a getter like this, an inject
     * override and an injectX method.
     */
    private ResultPresenter getResultPresenter() {
        return new ResultPresenter(providerViewProvider.get(), providesNetApiProvider.get());
    }

    /**
     * The order of assignment matters. The view provider does not depend on the others, but the
     * Retrofit provider must exist before the network-service factory is created, because that
     * factory receives it as an argument. Swapping the last two lines would pass null into the
     * factory. builder.riderModule is never null here, since build fills in a default first.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck turns the module's factory into a lazily created single instance. The
        // factory is not called until the first presenter is built, and it runs at most once for
        // this component.
        this.providerViewProvider = DoubleCheck.provider(PrensterModule_ProviderViewFactory.create(builder.prensterModule));
        // Bridges into the AppComponent, whose non-null check happens on each get(). A null
        // appComponent would not fail here, but build already rejects that case.
        this.provideRetrofitProvider = new RetrofitProvider(builder.appComponent);
        // The factory combines riderModule with the Retrofit provider. The DoubleCheck wrapper
        // means the service is created on first use and then reused by every presenter.
        this.providesNetApiProvider = DoubleCheck.provider(RiderModule_ProvidesNetApiFactory.create(builder.riderModule, provideRetrofitProvider));
    }


    /**
     * Each inject override delegates to its private injectX method and ignores the returned
     * instance, which is just the argument passed back.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(TaskActivity taskActivity) {
        injectTaskActivity(taskActivity);
    }

    /**
     * Login by code shares the LoginPresenter class with LoginActivity, but gets its own instance.
     */
    @Override
    public void inject(CodeLoginActivity codeLoginActivity) {
        injectCodeLoginActivity(codeLoginActivity);
    }

    /**
     * The only target here that is a fragment. It goes through the fragment injector, while every
     * other target goes through BaseActivity_MembersInjector.
     */
    @Override
    public void inject(FragmentTask fragmentTask) {
        injectFragmentTask(fragmentTask);
    }

    @Override
    public void inject(DescriptionActivity descriptionActivity) {
        injectDescriptionActivity(descriptionActivity);
    }

    @Override
    public void inject(IdAuthenticationActivity idAuthenticationActivity) {
        injectIdAuthenticationActivity(idAuthenticationActivity);
    }

    @Override
    public void inject(ChooseSiteActivity chooseSiteActivity) {
        injectChooseSiteActivity(chooseSiteActivity);
    }

    @Override
    public void inject(ChooseCityActivity chooseCityActivity) {
        injectChooseCityActivity(chooseCityActivity);
    }

    @Override
    public void inject(MessageActivity messageActivity) {
        injectMessageActivity(messageActivity);
    }

    @Override
    public void inject(OrderDetailActivity orderDetailActivity) {
        injectOrderDetailActivity(orderDetailActivity);
    }

    @Override
    public void inject(MyMessageActivity myMessageActivity) {
        injectMyMessageActivity(myMessageActivity);
    }

    @Override
    public void inject(FindPWActivity findPWActivity) {
        injectFindPWActivity(findPWActivity);
    }

    @Override
    public void inject(ResetPWDActivity resetPWDActivity) {
        injectResetPWDActivity(resetPWDActivity);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        injectRegisterActivity(registerActivity);
    }

    @Override
    public void inject(SetActivity setActivity) {
        injectSetActivity(setActivity);
    }

    @Override
    public void inject(MyCommentActivity myCommentActivity) {
        injectMyCommentActivity(myCommentActivity);
    }

    @Override
    public void inject(HelpActivity helpActivity) {
        injectHelpActivity(helpActivity);
    }

    @Override
    public void inject(BindPhoneActivity bindPhoneActivity) {
        injectBindPhoneActivity(bindPhoneActivity);
    }

    @Override
    public void inject(ZhuanDanChooseActivity zhuanDanChooseActivity) {
        injectZhuanDanChooseActivity(zhuanDanChooseActivity);
    }

    @Override
    public void inject(UpPhotoActivity upPhotoActivity) {
        injectUpPhotoActivity(upPhotoActivity);
    }

    @Override
    public void inject(TaskMapActivity taskMapActivity) {
        injectTaskMapActivity(taskMapActivity);
    }

    @Override
    public void inject(MyAccountActivity myAccountActivity) {
        injectMyAccountActivity(myAccountActivity);
    }

    @Override
    public void inject(AccountDetailActivity accountDetailActivity) {
        injectAccountDetailActivity(accountDetailActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(AccountListActivity accountListActivity) {
        injectAccountListActivity(accountListActivity);
    }

    @Override
    public void inject(OrderStatisticsActivity orderStatisticsActivity) {
        injectOrderStatisticsActivity(orderStatisticsActivity);
    }

    @Override
    public void inject(LeaderboardActivity leaderboardActivity) {
        injectLeaderboardActivity(leaderboardActivity);
    }

    /**
     * Wired with the order-detail presenter, like OrderDetailActivity.
     */
    @Override
    public void inject(OrderOverDetailActivity orderOverDetailActivity) {
        injectOrderOverDetailActivity(orderOverDetailActivity);
    }

    @Override
    public void inject(BindNewActivity bindNewActivity) {
        injectBindNewActivity(bindNewActivity);
    }

    @Override
    public void inject(DialogActivity dialogActivity) {
        injectDialogActivity(dialogActivity);
    }

    /**
     * Wired with TaskPresenter, like TaskMapActivity.
     */
    @Override
    public void inject(GoogleTaskMapActivity googleTaskMapActivity) {
        injectGoogleTaskMapActivity(googleTaskMapActivity);
    }

    @Override
    public void inject(GoogleOrderDetailActivity googleOrderDetailActivity) {
        injectGoogleOrderDetailActivity(googleOrderDetailActivity);
    }

    @Override
    public void inject(MessageSetActivity messageSetActivity) {
        injectMessageSetActivity(messageSetActivity);
    }

    /**
     * Wired with MessageSetPresenter, like MessageSetActivity.
     */
    @Override
    public void inject(VoiceSetActivity voiceSetActivity) {
        injectVoiceSetActivity(voiceSetActivity);
    }

    @Override
    public void inject(ShortMessageSetActivity shortMessageSetActivity) {
        injectShortMessageSetActivity(shortMessageSetActivity);
    }

    @Override
    public void inject(ChangeNameActivity changeNameActivity) {
        injectChangeNameActivity(changeNameActivity);
    }

    /**
     * Wired with ChangePresenter, like ChangeNameActivity.
     */
    @Override
    public void inject(ChangeDesActivity changeDesActivity) {
        injectChangeDesActivity(changeDesActivity);
    }

    @Override
    public void inject(PhotoActivity photoActivity) {
        injectPhotoActivity(photoActivity);
    }

    @Override
    public void inject(QualificationActivity qualificationActivity) {
        injectQualificationActivity(qualificationActivity);
    }

    @Override
    public void inject(LogoutActivity logoutActivity) {
        injectLogoutActivity(logoutActivity);
    }

    @Override
    public void inject(CheckLogoutActivity checkLogoutActivity) {
        injectCheckLogoutActivity(checkLogoutActivity);
    }

    @Override
    public void inject(ResultActivity resultActivity) {
        injectResultActivity(resultActivity);
    }

    /**
     * Writes two members into an existing activity and returns that same object. The activity is
     * not created here; the caller passes an instance it already has.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        // getLoginPresenter builds a new LoginPresenter for this call. Injecting the same activity
        // twice therefore replaces its presenter with a second, distinct instance that holds the
        // same shared view and service.
        BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
        // A new ProgressDialogHelper for each injection, created with no arguments. No helper is
        // shared between screens or kept by the component.
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private TaskActivity injectTaskActivity(TaskActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getTaskMainPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    /**
     * Identical to injectLoginActivity apart from the target type, including the fresh
     * LoginPresenter.
     */
    private CodeLoginActivity injectCodeLoginActivity(CodeLoginActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    /**
     * Same two-step wiring as the activity injectors, using BaseFragment_MembersInjector so that
     * the fields declared on the fragment base class are the ones filled.
     */
    private FragmentTask injectFragmentTask(FragmentTask instance) {
        // The fragment gets TaskFragmentPresenter, not the TaskMainPresenter that its host
        // TaskActivity receives.
        BaseFragment_MembersInjector.injectMPresenter(instance, getTaskFragmentPresenter());
        BaseFragment_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private DescriptionActivity injectDescriptionActivity(DescriptionActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getDescriptionPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private IdAuthenticationActivity injectIdAuthenticationActivity(IdAuthenticationActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getIdAuthenticationPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private ChooseSiteActivity injectChooseSiteActivity(ChooseSiteActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getSitePresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private ChooseCityActivity injectChooseCityActivity(ChooseCityActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getCityPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private MessageActivity injectMessageActivity(MessageActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getMessagePresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getOrderDetailPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private MyMessageActivity injectMyMessageActivity(MyMessageActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getMineMessagePresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private FindPWActivity injectFindPWActivity(FindPWActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getFindPWDPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private ResetPWDActivity injectResetPWDActivity(ResetPWDActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getResetPWDPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private SetActivity injectSetActivity(SetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getSetPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private MyCommentActivity injectMyCommentActivity(MyCommentActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getMyCommentPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getHelpPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getBindPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private ZhuanDanChooseActivity injectZhuanDanChooseActivity(ZhuanDanChooseActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getZhuanDanPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private UpPhotoActivity injectUpPhotoActivity(UpPhotoActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getUpPhotoPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private TaskMapActivity injectTaskMapActivity(TaskMapActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getTaskPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getMyAccountPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private AccountDetailActivity injectAccountDetailActivity(AccountDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getMoneyDetailPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private AccountListActivity injectAccountListActivity(AccountListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getAccountListPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private OrderStatisticsActivity injectOrderStatisticsActivity(OrderStatisticsActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getOrderStatisticsPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private LeaderboardActivity injectLeaderboardActivity(LeaderboardActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getLeaderBoardPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    /**
     * The finished-order screen reuses the order-detail presenter rather than having a presenter
     * class of its own.
     */
    private OrderOverDetailActivity injectOrderOverDetailActivity(OrderOverDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getOrderDetailPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    /**
     * Shares the bind presenter class with BindPhoneActivity, as a separate instance.
     */
    private BindNewActivity injectBindNewActivity(BindNewActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getBindPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private DialogActivity injectDialogActivity(DialogActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getDialogPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    /**
     * Shares the task presenter class with TaskMapActivity.
     */
    private GoogleTaskMapActivity injectGoogleTaskMapActivity(GoogleTaskMapActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getTaskPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    /**
     * Shares the order-detail presenter class with OrderDetailActivity.
     */
    private GoogleOrderDetailActivity injectGoogleOrderDetailActivity(GoogleOrderDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getOrderDetailPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private MessageSetActivity injectMessageSetActivity(MessageSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getMessageSetPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    /**
     * Receives a MessageSetPresenter, the same class used by MessageSetActivity.
     */
    private VoiceSetActivity injectVoiceSetActivity(VoiceSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getMessageSetPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private ShortMessageSetActivity injectShortMessageSetActivity(ShortMessageSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getShortMessagePresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    /**
     * Both profile-change screens use ChangePresenter.
     */
    private ChangeNameActivity injectChangeNameActivity(ChangeNameActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getChangePresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    /**
     * Same presenter class as ChangeNameActivity, as a new instance.
     */
    private ChangeDesActivity injectChangeDesActivity(ChangeDesActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getChangePresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private PhotoActivity injectPhotoActivity(PhotoActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getMyPhotoPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private QualificationActivity injectQualificationActivity(QualificationActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getQualificationPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private LogoutActivity injectLogoutActivity(LogoutActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getLogoutPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    private CheckLogoutActivity injectCheckLogoutActivity(CheckLogoutActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getCheckPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    /**
     * Follows the same two steps as every other injector: set the presenter, then set a new
     * progress helper.
     */
    private ResultActivity injectResultActivity(ResultActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getResultPresenter());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, new ProgressDialogHelper());
        return instance;
    }

    /**
     * Collects the three inputs before construction. All setters return this so calls can be
     * chained. The setters reject null at once, while build checks which required parts are still
     * unset.
     */
    public static final class Builder {
        /**
         * Optional: if it is still unset when build runs, a no-argument RiderModule is created and
         * stored here.
         */
        private RiderModule riderModule;

        /**
         * Required. build throws if it was never set. Its factory supplies the single IView that
         * all presenters share.
         */
        private PrensterModule prensterModule;

        /**
         * Required. It is the source of Retrofit through RetrofitProvider.
         */
        private AppComponent appComponent;

        /**
         * Private, so instances come only from DaggerRiderComponent.builder().
         */
        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null
         * never replaces an earlier value. To get the default module, simply do not call this
         * setter.
         */
        public Builder riderModule(RiderModule riderModule) {
            this.riderModule = Preconditions.checkNotNull(riderModule);
            return this;
        }

        /**
         * Rejects null in the same way. Calling it again overwrites the earlier module.
         */
        public Builder prensterModule(PrensterModule prensterModule) {
            this.prensterModule = Preconditions.checkNotNull(prensterModule);
            return this;
        }

        /**
         * Rejects null. The stored component is handed to RetrofitProvider when the component is
         * built.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Validates the inputs and then constructs the component. Calling build twice gives two
         * independent components with separate memoized view and service instances, built from the
         * same module objects.
         */
        public RiderComponent build() {
            // Creating the default RiderModule mutates the builder, so a later build on the same
            // builder reuses that same module object.
            if (riderModule == null) {
                this.riderModule = new RiderModule();
            }
            // checkBuilderRequirement throws IllegalStateException naming PrensterModule if the
            // setter was never called. For example, builder().appComponent(c).build() fails here.
            Preconditions.checkBuilderRequirement(prensterModule, PrensterModule.class);
            // Same check for the app-level component. It runs only after prensterModule passes, so
            // the first missing requirement is the one reported.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // By this point all three builder fields are non-null. The constructor reads them in
            // initialize.
            return new DaggerRiderComponent(this);
        }
    }

    /**
     * Adapts the AppComponent method to a Provider so that the network-service factory can take
     * Retrofit like any other dependency.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        /**
         * Set once in the constructor. build guarantees it is non-null.
         */
        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Asks the AppComponent again on every call, with no caching. Whether the same Retrofit
         * object comes back depends on the AppComponent.
         */
        @Override
        public Retrofit get() {
            // Turns a null from provideRetrofit into a NullPointerException with this message at
            // the point of use. A null is never handed to the network-service factory.
            return Preconditions.checkNotNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
