/*
 * Shows either the user agreement or the privacy text in a WebView, chosen by the "type" intent
 * extra. A value of "1" requests the user agreement, and any other value, including a missing
 * extra, requests the privacy text. A loading dialog opens in initView and is closed by whichever
 * view callback the presenter calls next.
 */
package com.fenvoza.ipmph.app.module.protocol.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.PrivacyBean;
import com.fenvoza.ipmph.app.module.protocol.presenter.PrivacyContract;
import com.fenvoza.ipmph.app.module.protocol.presenter.PrivacyPresenter;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class PrivacyActivity extends BaseMVPActivity<PrivacyContract.IPrivacyPresenter> implements PrivacyContract.IPrivacyView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.contentWB)
    WebView contentWB;

    /**
     * Kept so that showNoPrivacy can choose the matching message. It is null when the extra is
     * absent, which the "1".equals checks tolerate.
     */
    String type = "";

    @Override
    public void initView() {
        showLoadingDialog(true,"");
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)){
            // Only this branch sets a title up front; in the other branch the title comes from the
            // loaded bean in showPrivacy.
            titleBar.setTitleText("用户协议");
            presenter.getUserTreaty();
        }
        else{
            presenter.getPricavy();
        }

        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    protected PrivacyContract.IPrivacyPresenter createPresenter() {
        return new PrivacyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_privacy;
    }

    @Override
    public void showPrivacy(PrivacyBean result) {
        dismissLoadingDialog();
        // Appending "" turns a null title or null content into the text "null" instead of
        // throwing.
        titleBar.setTitleText(result.getTitle()+"");
        // The content is treated as HTML decoded as UTF-8.
        contentWB.loadDataWithBaseURL("",result.getContent()+"","text/html","UTF-8","");
    }

    @Override
    public void showNoPrivacy() {
        dismissLoadingDialog();
        if ("1".equals(type)){
            ToastUtil.show(this,"暂无用户协议");
        }
        else{
            ToastUtil.show(this,getResources().getString(R.string.no_privacy_txt));

        }
    }

    @Override
    public void dataFailed(String code, String message) {
        dismissLoadingDialog();
    }

    @Override
    public void dataError(String errMsg) {
        dismissLoadingDialog();
    }
}
