package app.event;

import java.util.ArrayList;

import kr.co.beldalor.cymero.model.ResShip;

// Ship
public interface ShipView {
    void showLoading();

    void showShips(@org.jetbrains.annotations.NotNull ArrayList<ResShip> data);
}
