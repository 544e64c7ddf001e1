/*
 * One lock's device serial number, ID, name and door number; it is Serializable, so it can be put
 * in an Intent extra or a Bundle.
 */
package com.briverex.net.main.service.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@Getter
@Setter
public class LockInfo implements Serializable{
    private String deviceSN;
    private Long lockID;
    private String lockName;
    private String doorNumber;
}
