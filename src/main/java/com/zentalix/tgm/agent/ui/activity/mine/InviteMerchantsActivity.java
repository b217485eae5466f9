/*
 * Reuses the agent invitation screen for merchants, overriding only its title, site, link and
 * saved-image name.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.text.TextUtils;

/**
 * 邀请商户: the QR code of the merchant sign-up link carrying the agent code (and the salesman, when a salesman invites); save it to the album or share it on WeChat.
 */
public class InviteMerchantsActivity extends InviteagentsActivity {

    @Override
    public String inviteTitle() {
        return "邀请商户";
    }

    @Override
    public String inviteWebsite() {
        return oem.getMerWebsite();
    }

    @Override
    public String inviteLink(String site) {
        // With site "S/", agent code A1 and salesman 7 this gives
        // "S/merchant/register?agentCode=A1&salesmanId=7"; with no salesman id the last parameter
        // is left off.
        return site + "merchant/register?agentCode=" + userInfo.getAgentCode()
                + (TextUtils.isEmpty(userInfo.getSalesmanId()) ? "" : "&salesmanId=" + userInfo.getSalesmanId());
    }

    @Override
    public String imageName() {
        return "activity_invite_merchants_";
    }
}
