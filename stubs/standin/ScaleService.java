/*
 * Stand-in for the e-scale diet service (scale.example v1/Meals/getMealsInfo): a person's recommended daily intakes
 * (RNI: energy, protein, fat, each mineral, fluorine, chromium and molybdenum among them, and each vitamin) by sex (0 man, 1 woman), age and labour strength (0 light, 1 moderate, 2 heavy), looked up in the service's
 * reference table (a small seed of the published adult and teenage reference intakes). A request without a valid sex,
 * age or labour strength is refused. Answers carry code/ok/message/data.
 */
package standin;

import org.json.JSONObject;

public final class ScaleService implements StandInServer.Service {

    /** Lowest age of each band. */
    private static final int[] AGES = {14, 18, 50, 65};
    /** Energy (kcal) by sex, age band and labour strength. */
    private static final int[][][] ENERGY = {
            {{2500, 2850, 3200}, {2250, 2600, 3000}, {2100, 2450, 2800}, {2050, 2350, 2350}},
            {{2000, 2300, 2550}, {1800, 2100, 2400}, {1750, 2050, 2350}, {1700, 1950, 1950}},
    };

    @Override
    public StandInServer.Response serve(StandInServer.Request request) throws Exception {
        if (!request.path.equals("/v1/Meals/getMealsInfo")) {
            return null;
        }
        JSONObject data = request.json().optJSONObject("data");
        int sex = data == null ? -1 : data.optInt("sex", -1);
        int labour = data == null ? -1 : data.optInt("labour_strength", -1);
        int age = data == null ? -1 : data.optInt("age", -1);
        if (sex < 0 || sex > 1 || labour < 0 || labour > 2 || age < 0) {
            return ShopService.fail(400, "参数错误");
        }
        int band = 0;
        for (int i = 0; i < AGES.length; i++) {
            band = age >= AGES[i] ? i : band;
        }
        boolean man = sex == 0;
        int kcal = ENERGY[sex][band][labour];
        return ShopService.ok(new JSONObject().put("id", sex * 100 + band * 10 + labour).put("age", String.valueOf(age))
                .put("sex", sex).put("labourStrength", labour).put("kj", kcal).put("protein", man ? 65 : 55)
                .put("fat", kcal / 4 / 9).put("ca", 800).put("p", 720).put("k", 2000).put("na", 1500).put("mg", 330)
                .put("fe", man ? 12 : 20).put("i", 120).put("zn", man ? 12 : 7).put("se", 60).put("cu", 1).put("mn", 4)
                .put("u", 1500).put("ge", band == 0 ? 35 : 30).put("mu", 100)
                .put("va", man ? 800 : 700).put("vd", 10).put("ve", 14).put("vb1", 1).put("vb2", 1)
                .put("vb6", 1).put("vb12", 2).put("vc", 100).put("pantothenicAcid", 5).put("folicAcid", 400)
                .put("nicotinicAcidVpp", man ? 15 : 12).put("choline", man ? 500 : 400).put("biotin", 40));
    }
}
