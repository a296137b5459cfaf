// Paper API stand-in.
package org.bukkit;

public enum Material { CARVED_PUMPKIN, STONE }
