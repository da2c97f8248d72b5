package com.eldalin.renren.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eldalin.renren.databinding.ActivityYaoqingABinding;
import com.eldalin.renren.vm.UserManagerVM;
import com.eldalin.renren.vm.vo.User;

/**
 * The invite page that the invite summary and the statistics page open: the user's name and
 * invitation code on activity_yaoqing_a.
 */
public class YaoqingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityYaoqingABinding binding = ActivityYaoqingABinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        User user = UserManagerVM.INSTANCE.getUserInfo().getValue();
        if (user != null) {
            binding.tvName.setText(user.getUsername());
            binding.tvCode.setText(user.getInvitation_code());
        }
    }
}
