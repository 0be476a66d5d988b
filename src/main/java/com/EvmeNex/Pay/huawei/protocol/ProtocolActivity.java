package com.EvmeNex.Pay.huawei.protocol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.EvmeNex.BigHead_GameBase.huawei.R;
import com.EvmeNex.Pay.SplashActivity;
import com.EvmeNex.Pay.huawei.util.SharedInfoService;

/**
 * Shows the user agreement. Agreeing records it and starts the game again, with an explicit
 * intent that SplashActivity's protocol gate lets through.
 */
public class ProtocolActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedInfoService.getInstance(ProtocolActivity.this).setIsAgreeProtocol(true);
                startActivity(new Intent(ProtocolActivity.this, SplashActivity.class));
                finish();
            }
        });
    }
}
