// Stand-in for Fabric API's side names.
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
