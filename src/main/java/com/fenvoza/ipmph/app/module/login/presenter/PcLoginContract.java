/*
 * Declares the contract for a QR code flow. The presenter scans, authorizes or cancels a code and
 * refreshes the access token. The view gets a QrBean for each QR step and a UserTokenBean.SsoToken
 * for the refresh.
 */
package com.fenvoza.ipmph.app.module.login.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.QrBean;
import com.fenvoza.ipmph.app.bean.UserTokenBean;

public class PcLoginContract {

    public interface IPcLoginView extends BaseMVPView {
        void showQrScan(QrBean qr);

        void showqrAuthorize(QrBean qr);

        void showqrCancel(QrBean qr);

        void showrefreshAccessToken(UserTokenBean.SsoToken token);

    }

    public interface IPcLoginPresenter extends MVPPresenter<IPcLoginView> {

        /**
         * The only method here that takes both an access token and a refresh token. The others
         * take a single token.
         */
        void qrScan(String qrCode, String accessToken, String refreshToken);

        void qrAuthorize(String token, String qrCode, String type);

        void qrCancel(String token, String qrCode, String type);

        void refreshAccessToken(String token, String refreshToken);

    }

}
