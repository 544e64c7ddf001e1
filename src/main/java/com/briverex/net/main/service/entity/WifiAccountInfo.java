/*
 * Value holder for one Wi-Fi account's ID, name and password, with Lombok-generated constructors,
 * accessors and builder.
 */
package com.briverex.net.main.service.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class WifiAccountInfo {
    String wifiID;
    String wifiName;
    String wifiPwd;
}
