/*
 * Display contract with a loading state and a call that receives the list of ships to render.
 */
package app.event;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kr.co.beldalor.cymero.model.ResShip;

// Ship
public interface ShipView {
    void showLoading();

    void showShips(@NotNull ArrayList<ResShip> data);
}
