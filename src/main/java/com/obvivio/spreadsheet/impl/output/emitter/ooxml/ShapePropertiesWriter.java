/*
 * Writes DrawingML shape properties (fill, line, effect list, 3D scene and 3D shape) as XML
 * through the context's XmlWriter. Each public write takes a base format and an optional override.
 * A null override falls back to the base, and most properties take the override's value unless it
 * is null or auto-fill, then the base's. Public entry points store the writer in the xml field
 * before calling any private helper, so helpers depend on that call order. Point lengths become
 * English Metric Units, 12700 per point.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.shapes.ArrowheadStyleType;
import com.obvivio.spreadsheet.impl.output.shapes.CapType;
import com.obvivio.spreadsheet.impl.output.shapes.Fill;
import com.obvivio.spreadsheet.impl.output.shapes.GradientFill;
import com.obvivio.spreadsheet.impl.output.shapes.Image;
import com.obvivio.spreadsheet.impl.output.shapes.LineDashStyle;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;
import com.obvivio.spreadsheet.impl.output.shapes.LineJoinStyle;
import com.obvivio.spreadsheet.impl.output.shapes.LineStyleType;
import com.obvivio.spreadsheet.impl.output.shapes.Shadow;
import com.obvivio.spreadsheet.impl.output.shapes.Shape3DFormat;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

import java.io.IOException;

class ShapePropertiesWriter {
	/**
	 * Names map to qualified XML names by turning the underscore into a colon, so a_gradFill
	 * prints as "a:gradFill".
	 */
	enum Element {
		a_gradFill,
		a_ln,
		a_noFill,
		a_blipFill,
		a_pattFill,
		a_solidFill,
		a_prstDash,
		a_gsLst,
		a_gs,
		a_bgClr,
		a_fgClr,
		a_effectLst,
		a_outerShdw,
		a_innerShdw,
		a_bevel,
		a_round,
		a_miter,
		a_headEnd,
		a_tailEnd,
		a_prstClr,
		a_scene3d,
		a_camera,
		a_lightRig,
		a_sp3d,
		a_bevelT,
		a_bevelB,
		a_blip,
		a_lin,
		a_biLevel,
		a_lum,
		a_grayscl,
		a_stretch,
		a_tile,
		a_fillRect;

		@Override
		public String toString(){
			return name().replace('_', ':');
		}
	};

	/**
	 * Printed the same way as Element: xmlns_r becomes "xmlns:r" and r_embed becomes "r:embed",
	 * while names without an underscore print unchanged.
	 */
	enum Attribute {
		xmlns_r,
		r_embed,
		cap,
		cmpd,
		val,
		w,
		h,
		prst,
		dist,
		dir,
		algn,
		type,
		len,
		blurRad,
		sx,
		sy,
		tx,
		ty,
		rig,
		prstMaterial,
		flip,
		rotWithShape,
		pos,
		ang,
		scaled,
		thresh,
		bright,
		contrast;

		@Override
		public String toString(){
			return name().replace('_', ':');
		}
	};

	/**
	 * Writes the colour child element inside solid fills, gradient stops and shadows, passing
	 * transparency through.
	 */
	private final ColorDmlWriter colorWriter = new ColorDmlWriter();
	/**
	 * Set by each public write from the context; every private helper writes through it.
	 */
	private XmlWriter xml;

	void write(Context context, ShapeFormat format) throws IOException {
		write(context, format, null);
	}

	/**
	 * When both arguments are null nothing is written. Children are emitted as fill, line, effect
	 * list, then 3D, following the spPr child sequence.
	 */
	void write(Context context, ShapeFormat format, ShapeFormat override) throws IOException {
		if ( override == null ){
			override = format;
		}
		if ( override == null )
		{
			return;
		}
		xml = context.getXmlWriter();
		xml.writeNewline();
		
		writeFill(context, format.getFill(), override.getFill());
		writeLineFormat(context, format.getBorderStyle(), override.getBorderStyle());
		writeEffectList(context, format.getShadow(), override.getShadow());
		
		writeShape3DFormat(format.get3DEffects(), override.get3DEffects() );
	}

	void write(Context context, LineFormat format) throws IOException {
		write(context, format, null);
	}

	/**
	 * Writes only the a:ln element and the effect list, taking the shadow from the line format
	 * itself.
	 */
	void write(Context context, LineFormat format, LineFormat override) throws IOException {
		if ( override == null ){
			override = format;
		}
		if ( override == null )
		{
			return;
		}
		xml = context.getXmlWriter();
		xml.writeNewline();
		
		writeLineFormat(context, format, override);
		
		writeEffectList(context, format.getShadow(), override.getShadow() );
	}

	/**
	 * Writes a:blip followed by a:stretch with an empty a:fillRect, without an a:blipFill wrapper.
	 * With a null image only the stretch part is written.
	 */
	void write(Context context, Image image) throws IOException {
		xml = context.getXmlWriter();
		writeBlip(context, image);
		xml.startElement(Element.a_stretch);
		xml.startElement(Element.a_fillRect);
		xml.finishElement(Element.a_fillRect);
		xml.finishElement(Element.a_stretch);
	}

	private void writeFill(Context context, Fill fill, Fill override ) throws IOException {
		if ( override == null ){
			override = fill;
		}
		if ( override == null )
		{
			return;
		}
		// No fill is chosen when the override says so explicitly, or when it is auto and the base
		// has no fill. For example, auto over a solid red base falls through to the else branch
		// and writes red.
		if(override.isNoFill() || (override.isAutoFill() && fill.isNoFill() )) {			
			xml.startElement(Element.a_noFill);
			xml.finishElement(Element.a_noFill);
		} else {

			// Auto defers to the base fill. Colour wins over gradient, and gradient over image; if
			// none is set, no fill element is written.
			Fill effective = override.isAutoFill() ? fill : override;
			if (effective.getColor() != null) {
				writeSolidFill(context, effective.getColor(), effective.getTransparency());
			} else if (effective.getGradientFill() != null) {
				writeGradientFill(context, effective.getGradientFill());
			} else if (effective.getImage() != null) {
				writeBlipFill(context, effective.getImage());
			}
		}
		
	}

	private void writeLineFormat(Context context, LineFormat format, LineFormat override ) throws IOException {
		if ( override == null ){
			override = format;
		}
		if ( override == null )
		{
			return;
		}

		// With a null base, the override also serves as the fallback, so the getters below stay
		// non-null for the base.
		if ( format == null ){
			format = override;
		}

		// The w, cmpd and cap attributes below are written on this element, so they must come
		// before any child element such as the fill.
		xml.startProvisionalElement(Element.a_ln);
		
		if(override.getFill().isNoFill() || (override.getFill().isAutoFill() && format.getFill().isNoFill() )) {			
			xml.startElement(Element.a_noFill);
			xml.finishElement(Element.a_noFill);
		} else {
			// Zero or null width writes no w attribute. For example, 0.75 pt gives 0.75*12700+0.5
			// = 9525.5, truncated to 9525.
			Double width = (override.getWidth() == null) ? format.getWidth()
					: override.getWidth();
			if (width != null && width != 0.0) {
				xml.writeAttribute(Attribute.w, points2ExcelUnits(width));
			}
			LineStyleType lineStyle = (override.getLineStyleType() == null) ? format
					.getLineStyleType() : override.getLineStyleType();
			// The sng compound style and the flat cap are never written as attributes.
			if (lineStyle != null && lineStyle != LineStyleType.sng) {
				xml.writeAttribute(Attribute.cmpd, lineStyle);
			}

			CapType capType = (override.getCapType() == null) ? format
					.getCapType() : override.getCapType();
			if (capType != null && capType != CapType.flat) {
				xml.writeAttribute(Attribute.cap, capType);
			}

			// Children follow the order fill, prstDash, join, headEnd, tailEnd.
			writeFill(context, format.getFill(), override.getFill());

			LineDashStyle dashStyle = (override.getDashStyle() == null) ? format
					.getDashStyle() : override.getDashStyle();
			if (dashStyle != null && dashStyle != LineDashStyle.solid) {
				xml.startElement(Element.a_prstDash);
				xml.writeAttribute(Attribute.val, dashStyle);
				xml.finishElement(Element.a_prstDash);
			}

			LineJoinStyle joinStyle = (override.getJoinStyle() == null) ? format
					.getJoinStyle() : override.getJoinStyle();
			// Only bevel, miter and round produce a join element; any other value writes none.
			if (joinStyle != null && joinStyle == LineJoinStyle.bevel) {
				xml.startElement(Element.a_bevel);
				xml.finishElement(Element.a_bevel);
			} else if (joinStyle != null && joinStyle == LineJoinStyle.miter) {
				xml.startElement(Element.a_miter);
				xml.finishElement(Element.a_miter);
			} else if (joinStyle != null && joinStyle == LineJoinStyle.round) {
				xml.startElement(Element.a_round);
				xml.finishElement(Element.a_round);
			}

			// The whole LineFormat is picked, so type, width and length all come from one source
			// instead of mixing override and base values.
			LineFormat beginArrowFormat = (override.getBeginArrowType() == null) ? format
					: override;

			if (beginArrowFormat.getBeginArrowType() != null
					&& beginArrowFormat.getBeginArrowType() != ArrowheadStyleType.none) {
				xml.startElement(Element.a_headEnd);
				xml.writeAttribute(Attribute.type,
						beginArrowFormat.getBeginArrowType());
				xml.writeAttribute(Attribute.w,
						beginArrowFormat.getBeginArrowWidth());
				xml.writeAttribute(Attribute.len,
						beginArrowFormat.getBeginArrowLength());
				xml.finishElement(Element.a_headEnd);
			}

			LineFormat endArrowFormat = (override.getEndArrowType() == null) ? format
					: override;

			if (endArrowFormat.getEndArrowType() != null
					&& endArrowFormat.getEndArrowType() != ArrowheadStyleType.none) {
				xml.startElement(Element.a_tailEnd);
				xml.writeAttribute(Attribute.type,
						endArrowFormat.getEndArrowType());
				xml.writeAttribute(Attribute.w,
						endArrowFormat.getEndArrowWidth());
				xml.writeAttribute(Attribute.len,
						endArrowFormat.getEndArrowLength());
				xml.finishElement(Element.a_tailEnd);
			}

		}
		xml.finishElement(Element.a_ln);
	}

	private void writeSolidFill(Context context, Color color, int transparency) throws IOException {
		if (color != null) {
			xml.startElement(Element.a_solidFill);
			colorWriter.write(context, color, transparency );
			xml.finishElement(Element.a_solidFill);
		}
	}

	private void writeGradientFill(Context context, GradientFill gradient )
			throws IOException {
		if (gradient == null) {
			return;
		}
		xml.startElement(Element.a_gradFill);
		// Flip and rotate-with-shape are fixed for every gradient.
		xml.writeAttribute(Attribute.flip, "none");
		xml.writeAttribute(Attribute.rotWithShape, true);

		xml.startElement(Element.a_gsLst);

		xml.startElement(Element.a_gs);
		// Only two stops are written. Positions are scaled by 1000, so a stop of 50 gives pos
		// 50000.
		xml.writeAttribute(Attribute.pos, gradient.getStop1() * 1000);
		this.colorWriter.write(context, gradient.getColor1(), 0);
		xml.finishElement(Element.a_gs);

		xml.startElement(Element.a_gs);
		xml.writeAttribute(Attribute.pos, gradient.getStop2() * 1000);
		this.colorWriter.write(context, gradient.getColor2(), 0);
		xml.finishElement(Element.a_gs);

		xml.finishElement(Element.a_gsLst);

		xml.startElement(Element.a_lin);
		// Degrees become 60000ths of a degree: 45 gives 2700000.
		xml.writeAttribute(Attribute.ang, gradient.getAngle() * 60000);
		xml.writeAttribute(Attribute.scaled, false);
		xml.finishElement(Element.a_lin);

		xml.finishElement(Element.a_gradFill);
		xml.writeNewline();
	}

	private void writeBlipFill(Context context, Image image) throws IOException {
		xml.startElement(Element.a_blipFill);

		writeBlip(context, image);

		// Tiles start at offset 0 with the top-left alignment. Scale percentages are multiplied by
		// 1000 and truncated, so 100 gives 100000.
		if (image.isTiled()) {

			xml.startElement(Element.a_tile);
			xml.writeAttribute(Attribute.tx,0);
			xml.writeAttribute(Attribute.ty,0);

			xml.writeAttribute(Attribute.sx,(int) (1000*image.getHorizontalScalingPercentage()));
			xml.writeAttribute(Attribute.sy,(int) (1000*image.getVerticalScalingPercentage()));
			xml.writeAttribute(Attribute.flip,"none");
			xml.writeAttribute(Attribute.algn,"tl");
			xml.finishElement(Element.a_tile);
		} else {
			xml.startElement(Element.a_stretch);
			xml.startElement(Element.a_fillRect);
			xml.finishElement(Element.a_fillRect);
			xml.finishElement(Element.a_stretch);
		}
		xml.finishElement(Element.a_blipFill);
	}

	private void writeBlip(Context context, Image image) throws IOException {
		if (image == null) {
			return;
		}
		xml.startElement(Element.a_blip);
		// Declares the r prefix on a:blip itself so the r:embed attribute below resolves.
		xml.writeAttribute(Attribute.xmlns_r,
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		// The context must be the ooxml emitter's Context subtype, otherwise the cast throws
		// ClassCastException. The relationship id it returns becomes r:embed.
		String relId = ((com.obvivio.spreadsheet.impl.output.emitter.ooxml.Context) context)
				.addRelatedImage(image);
		xml.writeAttribute(Attribute.r_embed,
				relId);
		if (image.getGrayScaleEffect()) {
			xml.startElement(Element.a_grayscl);
			xml.finishElement(Element.a_grayscl);
		}
		if ( image.getBlackAndWhiteEffect() != null ){
			// Rounded half-up after scaling by 1000, so 0.5 gives thresh 500.
			xml.writeElement(Element.a_biLevel, Attribute.thresh, (int)(image.getBlackAndWhiteEffect()*1000.0 + 0.5) );
		}
		// Both attributes are written whenever either value is non-zero, each scaled by 1000.
		if ( image.getBrightness() != 0 || image.getContrast() != 0 ){
			xml.startElement(Element.a_lum);
			xml.writeAttribute( Attribute.bright, (image.getBrightness()*1000));
			xml.writeAttribute( Attribute.contrast, (image.getContrast()*1000));
			xml.finishElement(Element.a_lum);
		}
		xml.finishElement(Element.a_blip);
	}

	private void writeEffectList(Context context, Shadow shadow, Shadow override ) throws IOException {
		// Holds at most one shadow; the effect list is written even when no shadow applies.
		xml.startProvisionalElement(Element.a_effectLst);

		writeShadow(context, shadow, override);

		xml.finishElement(Element.a_effectLst);
	}

	private void writeShadow(Context context, Shadow shadow, Shadow override )
			throws IOException {
		// The override counts only if it actually has a shadow. An override without one cannot
		// hide the base's shadow, which is used instead.
		if ( override == null || ! override.hasShadow() ){
			override = shadow;
		}
		if (override == null || ! override.hasShadow()) {
			return;
		}

		// The same inner or outer test picks the closing element, so start and finish always
		// match.
		xml.startElement(override.hasInnerShadow() ? Element.a_innerShdw
				: Element.a_outerShdw);
		xml.writeAttribute(Attribute.blurRad,points2ExcelUnits( override.getBlur()));
		xml.writeAttribute(Attribute.dist,points2ExcelUnits( override.getDistance()));
		// Rounded to 60000ths of a degree: 30.5 degrees gives 1830000.
		xml.writeAttribute(Attribute.dir, (int)( 60000 * override.getAngle() + 0.5));
		// Only outer shadows carry sx and sy; size 100 gives 100000 for both.
		if ( ! override.hasInnerShadow() )
		{
			xml.writeAttribute(Attribute.sx, 1000 * override.getSize() );
			xml.writeAttribute(Attribute.sy, 1000 * override.getSize() );			
		}
		colorWriter.write(context, override.getColor(), override.getTransparency() );
		xml.finishElement(override.hasInnerShadow() ? Element.a_innerShdw
				: Element.a_outerShdw);
	}

	/**
	 * scene3d is written before sp3d, the order spPr requires.
	 */
	private void writeShape3DFormat(Shape3DFormat format, Shape3DFormat override ) throws IOException {
		writeScene3D(format, override);
		writeShape3D(format, override);
	}

	private void writeScene3D(Shape3DFormat format, Shape3DFormat override ) throws IOException {
		if ( override == null ){
			override = format;
		}
		if ( override == null )
		{
			return;
		}
		xml.startProvisionalElement(Element.a_scene3d);

		if (override.getCameraType() != null) {
			xml.writeElement(Element.a_camera, Attribute.prst,
					override.getCameraType());
		}

		// a:lightRig is written when either property is set, so it may carry only one of rig or
		// dir.
		if (override.getLightingDirection() != null || override.getLightingType() != null) {
			xml.startElement(Element.a_lightRig);

			if (override.getLightingType() != null) {
				xml.writeAttribute(Attribute.rig,
						override.getLightingType());
			}
			if (override.getLightingDirection() != null) {
				xml.writeAttribute(Attribute.dir,
						override.getLightingDirection());
			}
			xml.finishElement(Element.a_lightRig);

		}

		xml.finishElement(Element.a_scene3d);
	}

	private void writeShape3D(Shape3DFormat format, Shape3DFormat override ) throws IOException {
		if ( override == null ){
			override = format;
		}
		if ( override == null )
		{
			return;
		}
		xml.startProvisionalElement(Element.a_sp3d);

		// prstMaterial is an attribute of a:sp3d, so it must precede the bevel children.
		if (override.getMaterial() != null) {
			xml.writeAttribute(
					Attribute.prstMaterial,
					override.getMaterial());
		}
		// Bevel width and height are in points and are converted to EMUs; the preset name goes in
		// prst.
		if (override.getTopBevel() != null) {
			xml.startElement(Element.a_bevelT);
			xml.writeAttribute(Attribute.w,
					points2ExcelUnits(override.getTopWidth()));
			xml.writeAttribute(Attribute.h,
					points2ExcelUnits(override.getTopHeight()));
			xml.writeAttribute(Attribute.prst,
					override.getTopBevel());
			xml.finishElement(Element.a_bevelT);
		}
		if (override.getBottomBevel() != null) {
			xml.startElement(Element.a_bevelB);
			xml.writeAttribute(Attribute.w,
					points2ExcelUnits(override.getBottomWidth()));
			xml.writeAttribute(Attribute.h,
					points2ExcelUnits(override.getBottomHeight()));
			xml.writeAttribute(Attribute.prst,
					override.getBottomBevel());
			xml.finishElement(Element.a_bevelB);
		}
		xml.finishElement(Element.a_sp3d);
	}

	/**
	 * Rounds half-up for non-negative input: 2.5 pt gives 31750.
	 */
	private static long points2ExcelUnits(double points) {
		return (long) (points * 12700.0 + 0.5);
	}

}
