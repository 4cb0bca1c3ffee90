package net.minecraft.client.player;

import com.tacz.guns.api.client.gameplay.IClientPlayerGunOperator;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's local player: pitch/yaw and the main-hand stack. In the game TaCZ mixes
 * IClientPlayerGunOperator into it; here it implements it, with the aiming progress and the shots
 * fired that the host sets.
 */
public class LocalPlayer implements IClientPlayerGunOperator {
    private float xRot, yRot;
    public ItemStack mainHand;
    public float aimingProgress;
    /** Shots fired since TaCZ's camera recoil last turned the player. */
    public int shotsFired;

    public float m_146909_() { return xRot; }
    public float m_146908_() { return yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public ItemStack m_21205_() { return mainHand; }

    @Override
    public float getClientAimingProgress(float partialTicks) { return aimingProgress; }
}
