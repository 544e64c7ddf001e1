/*
 * Holds two counts, allNum and restNum, as boxed Integers that stay null until set; Lombok
 * generates the accessors, constructors and builder.
 */
package com.briverex.net.main.service.entity;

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
public class JockeyInfo {
    Integer allNum;
    Integer restNum;
}
