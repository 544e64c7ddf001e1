/*
 * Pairs a park name with a string id. Lombok adds the constructors and the builder, while the
 * accessors and toString are written by hand.
 */
package com.briverex.net.main.home.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ParkInfo{
    String parkName;
    String parkId;

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getParkName() {
        return parkName;
    }

    public String getParkId() {
        return parkId;
    }

    @Override
    public String toString(){
        // Joins the two fields with four spaces, so name "A" and id "7" give "A    7", and a null
        // field prints as "null".
        return parkName + "    " + parkId;
    }
}
