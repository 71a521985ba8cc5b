package com.guanghe.base.net;

import com.google.gson.JsonParseException;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.utils.UiUtils;
import com.hjq.toast.ToastUtils;
import com.sellaren.psb.R;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reads a BaseResult: onSuccess when the server reports no error, onFail (the server's errormsg
 * shown) when it does, onException when the call itself failed. The loading dialog is shown for
 * the length of the call when asked for.
 */
public abstract class DefaultObserver<T extends BaseResult> implements Observer<T> {
    public enum ExceptionReason {
        PARSE_ERROR(R.string.net_parse_error), BAD_NETWORK(R.string.net_bad_network),
        CONNECT_ERROR(R.string.net_connect_error), CONNECT_TIMEOUT(R.string.net_connect_timeout),
        UNKNOWN_ERROR(R.string.net_unknown_error);

        /** The text that tells the user what went wrong. */
        public final int text;

        ExceptionReason(int text) {
            this.text = text;
        }
    }

    private final IView view;
    private final boolean showLoading;

    public DefaultObserver(IView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading && view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T result) {
        hide();
        if (result.isError()) {
            onFail(result);
        } else {
            onSuccess(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        hide();
        if (e instanceof JsonParseException) {
            onException(ExceptionReason.PARSE_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof retrofit2.HttpException) {
            onException(ExceptionReason.BAD_NETWORK);
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR);
        }
    }

    @Override
    public void onComplete() {
    }

    private void hide() {
        if (showLoading && view != null) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(T result);

    public void onFail(T result) {
        if (view != null) {
            view.showMsg(result.getErrormsg());
        }
    }

    /** The base handling: tells the user in words what went wrong. */
    public void onException(ExceptionReason reason) {
        ToastUtils.show(UiUtils.getResStr(reason.text));
    }
}
