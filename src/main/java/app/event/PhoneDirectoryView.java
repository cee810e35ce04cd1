package app.event;

import java.util.ArrayList;

import kr.co.beldalor.cymero.model.ResPhoneDirectory;

// Phone Directory
public interface PhoneDirectoryView {
    void showLoading();

    void showPhoneDirectory(@org.jetbrains.annotations.NotNull ArrayList<ResPhoneDirectory> data);
}
