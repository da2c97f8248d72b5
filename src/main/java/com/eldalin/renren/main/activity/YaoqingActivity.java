/*
 * Invite page: it fills the name and invitation code from the current user held by UserManagerVM
 * and wires three buttons. Two put text on the clipboard through copy: one copies the code as
 * shown, the other a download link built from the configured site. The third draws the invite
 * panel into a bitmap and inserts it into the media store.
 */
package com.eldalin.renren.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.eldalin.renren.databinding.ActivityYaoqingABinding;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.vm.UserManagerVM;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.eldalin.renren.vm.vo.User;

/**
 * The invite page that the invite summary and the statistics page open: the user's name and
 * invitation code on activity_yaoqing_a, with buttons that copy the code or the invite link and
 * save the invite panel to the pictures.
 */
public class YaoqingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityYaoqingABinding binding = ActivityYaoqingABinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        User user = UserManagerVM.INSTANCE.getUserInfo().getValue();
        // With no user loaded yet the two fields keep their layout text, and copying the code
        // copies that text.
        if (user != null) {
            binding.tvName.setText(user.getUsername());
            binding.tvCode.setText(user.getInvitation_code());
        }
        binding.saveImageButtonCode.setOnClickListener(v -> copy("邀请码", binding.tvCode.getText()));
        binding.saveImageButtonLink.setOnClickListener(v -> {
            // The same site the update prompt downloads from: the configured website, else the client's base URL.
            String site = ConfigManager.getInstance().getConfig().getWebsiteurl();
            copy("邀请链接", Func.downloadUrl(TextUtils.isEmpty(site) ? AppClient.getBaseUrl() : site));
        });
        binding.saveImageButton.setOnClickListener(v -> save(binding.yqmbg));
    }

    private void copy(String label, CharSequence text) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(label, text));
        Func.showToast(this, label + "已复制");
    }

    /** Draws the invite panel into a picture and adds it to the device's pictures. */
    private void save(View panel) {
        // The bitmap takes the panel's current laid-out size; Bitmap.createBitmap throws on a zero
        // width or height, so the panel must have been measured.
        Bitmap bitmap = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
        panel.draw(new Canvas(bitmap));
        // insertImage returns null when the insert fails, which picks the failure toast.
        String saved = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "邀请码", null);
        Func.showToast(this, saved != null ? "图片已保存到相册" : "保存失败");
    }
}
