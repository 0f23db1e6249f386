// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.entity.player;

import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

public class Player {
    /**
     * Plain fields here; Minecraft keeps health in entity data and maximum health in an attribute.
     */
    public float health = 20;
    public float maxHealth = 20;
    public final FoodData food = new FoodData();
    public boolean underWater;
    public int air = 300;
    public int maxAir = 300;
    public final Inventory inventory = new Inventory();

    public float m_21223_() { return health; }

    public float m_21233_() { return maxHealth; }

    public FoodData m_36324_() { return food; }

    public boolean m_5842_() { return underWater; }

    public int m_20146_() { return air; }

    public int m_6062_() { return maxAir; }

    public ItemStack m_21205_() { return inventory.m_8020_(inventory.f_35977_); }

    public Inventory m_150109_() { return inventory; }
}
