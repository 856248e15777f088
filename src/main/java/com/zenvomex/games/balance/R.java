package com.zenvomex.games.balance;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int title_gradient=0x7f020001;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int adwhirl_layout=0x7f030001;
        public static final int endgame=0x7f030002;
        public static final int instructions=0x7f030003;
        public static final int interstitial=0x7f030004;
        public static final int main=0x7f030005;
    }
    public static final class string {
        public static final int AdWhirlId=0x7f07000a;
        public static final int aboutText=0x7f070003;
        public static final int app_name=0x7f070001;
        public static final int closeAdButtonText=0x7f07000b;
        public static final int credits=0x7f070009;
        public static final int email=0x7f070005;
        public static final int hello=0x7f070000;
        public static final int instructions=0x7f070007;
        public static final int rateUs=0x7f070006;
        public static final int thanksMessage=0x7f070008;
        public static final int versionNumber=0x7f070002;
        public static final int website=0x7f070004;
    }
    public static final class anim {
        public static final int alpha=0x7f040000;
        public static final int hold=0x7f040001;
    }
    public static final class id {
        public static final int adWhirl_layout=0x7f060005;
        public static final int closeAdButton=0x7f060006;
        public static final int creditsText=0x7f060002;
        public static final int gameOverText=0x7f060001;
        public static final int gridHelpTextBox=0x7f060004;
        public static final int gridHelpTitleBar=0x7f060003;
        public static final int rateApp=0x7f060000;
    }
}
