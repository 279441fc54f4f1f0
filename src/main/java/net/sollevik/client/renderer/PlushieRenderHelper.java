/*
 * Lowers a plushie's rendered position by half a block when the block beneath it is a bottom slab
 * or a bottom-half stair, so the plushie sits on that lower surface.
 */
package net.sollevik.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;

public class PlushieRenderHelper {
	private static final float SLAB_OFFSET = -0.5F;

	public static void applySittingOffset(PoseStack matrices, BlockPos pos, Level level) {
		// A null level or position leaves the pose untouched.
		if (level == null || pos == null) return;

		BlockPos below = pos.below();
		BlockState belowState = level.getBlockState(below);

		boolean isBottomSlab = belowState.getBlock() instanceof SlabBlock
			&& belowState.getValue(SlabBlock.TYPE) == SlabType.BOTTOM;
		boolean isBottomStair = belowState.getBlock() instanceof StairBlock
			&& belowState.getValue(StairBlock.HALF) == Half.BOTTOM;

		if (isBottomSlab || isBottomStair) {
			// The translation goes onto the caller's stack unbracketed, so the caller must restore
			// it. A plushie at y=64 over a bottom slab is drawn at y=63.5. Top or double slabs and
			// upside-down stairs are left alone.
			matrices.translate(0, SLAB_OFFSET, 0);
		}
	}
}
