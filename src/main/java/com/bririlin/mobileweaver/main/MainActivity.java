package com.bririlin.mobileweaver.main;

import android.app.Activity;
import android.os.Bundle;

import com.bririlin.mobileweaver.databinding.FragmentMainBinding;
import com.bririlin.mobileweaver.main.viewModel.MainViewModel;

public class MainActivity extends Activity {
    private MainViewModel vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentMainBinding binding = FragmentMainBinding.inflate(getLayoutInflater());
        vm = new MainViewModel(this);
        binding.setVm(vm);
        setContentView(binding.getRoot());
    }
}
