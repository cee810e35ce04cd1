/*
 * Display contract with a loading state and a call that receives the list of directory entries to
 * render.
 */
package app.event;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kr.co.beldalor.cymero.model.ResPhoneDirectory;

// Phone Directory
public interface PhoneDirectoryView {
    void showLoading();

    void showPhoneDirectory(@NotNull ArrayList<ResPhoneDirectory> data);
}
