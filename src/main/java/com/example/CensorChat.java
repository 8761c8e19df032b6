/*
 * Common-side entry point that only writes a greeting through the shared logger when the mod
 * initializes.
 */
package com.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CensorChat implements ModInitializer {
    public static final String MOD_ID = "censorchat";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
